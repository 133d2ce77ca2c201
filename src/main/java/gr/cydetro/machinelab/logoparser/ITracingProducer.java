package gr.cydetro.machinelab.logoparser;

// A Tracing Producer is a special Producer, which also produces tracing code for the traced Logo code
public interface ITracingProducer extends IProducer
{	
	/**
	 * Each hook returns code text to insert into the produced program, like the IProducer methods.
	 */
	public String traceFunctionParameters(TFunctionParameters functionParameters);
	public String traceFunction(TFunction function);
	public String traceResult();
	public String traceDepthIncrease();
	public String traceDepthDecrease();
}

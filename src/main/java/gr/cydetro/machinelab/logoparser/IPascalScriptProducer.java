/*
 * Tracing producer for Pascal Script output. It matches the Java producer's extra methods and adds
 * getFunctionForward, which emits a forward declaration for a function.
 */
package gr.cydetro.machinelab.logoparser;

public interface IPascalScriptProducer extends ITracingProducer
{
	public String getNewLine(TLogoParserObject objectToParse);
	public String getFromRepository(TExpression expression);
	public String getFunctionForward(TFunction logoFunction);
	public String parametersToVariables(TStringList orderedVariables);
	public String getCounters();
}

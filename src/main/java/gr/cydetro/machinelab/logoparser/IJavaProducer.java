/*
 * Tracing producer for Java output. It adds methods that turn a parsed object into one line, read
 * an expression from a repository, map ordered parameters to variables and emit counters.
 */
package gr.cydetro.machinelab.logoparser;

public interface IJavaProducer extends ITracingProducer
{
	public String getNewLine(TLogoParserObject objectToParse);
	public String getFromRepository(TExpression expression);
	public String parametersToVariables(TStringList orderedVariables);
	public String getCounters();
}

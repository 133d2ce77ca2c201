/*
 * Takes a produced line together with its Logo position and returns a new line for it.
 */
package gr.cydetro.machinelab.logoparser;

public interface ILineInfoProducer
{
	public String getNewLine(String oldLine, TLineInfo theLineInfo);
}

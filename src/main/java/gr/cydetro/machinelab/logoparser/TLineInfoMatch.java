/*
 * An immutable pair linking a generated line number to the source position it came from.
 */
package gr.cydetro.machinelab.logoparser;

public class TLineInfoMatch
{
	protected TLineInfo fLineInfo;
	protected int fLine;
	
	public TLineInfoMatch(final TLineInfo theLineInfo, final int theLine)
	{
		fLineInfo = theLineInfo;
		fLine = theLine;
	}
	
	//Accessors
	public int getLine()
	{
		return fLine;
	}
	public TLineInfo getLineInfo()
	{
		return fLineInfo;
	}
}

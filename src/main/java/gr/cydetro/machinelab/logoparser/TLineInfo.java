/*
 * A mutable source position of file name, line and column, attached to parsed objects so errors
 * can point back to where they came from.
 */
package gr.cydetro.machinelab.logoparser;

public class TLineInfo
{
	protected String fFilename;
	protected int fLine;
	/**
	 * No range is checked; each value is stored exactly as given.
	 */
	protected int fColumn;
	
	public TLineInfo(final String theFilename, final int theLine, final int theColumn)
	{
		fFilename = theFilename;
		fLine = theLine;
		fColumn = theColumn;
	}
	
	//Accessors and Mutators
	public String getFileName()
	{
		return fFilename;
	}
	public void setFilename(final String theFilename)
	{
		fFilename = theFilename;
	}
	public int getLine()
	{
		return fLine;
	}
	public void setLine(final int theLine)
	{
		fLine = theLine;
	}
	public int getColumn()
	{
		return fColumn;
	}
	public void setColumn(final int theColumn)
	{
		fColumn = theColumn;
	}
}

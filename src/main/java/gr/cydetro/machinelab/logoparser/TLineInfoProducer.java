/*
 * Counts lines of generated text and records each line that carries a source position in the
 * converter, feeding it the ascending line numbers its lookup needs.
 */
package gr.cydetro.machinelab.logoparser;

public class TLineInfoProducer implements ILineInfoProducer
{
	protected int fLine = 1;
	protected ILineInfoConverter fLineInfoConverter;
	
	public TLineInfoProducer()
	{
		super();
		
		fLineInfoConverter = new TLineInfoConverter();
	}
	
	public String getNewLine(final String theNewLine, final TLineInfo theLineInfo)
	{
		fLine++;
		
		if(theLineInfo != null)
			fLineInfoConverter.addLineInfoMatch(theLineInfo, fLine);
		
		return theNewLine;
	}
	
	//Accessors and Mutators
	public int getLine()
	{
		return fLine;
	}
	public void setLine(final int theLine)
	{
		fLine = theLine;
	}
	public ILineInfoConverter getLineInfoConverter()
	{
		return fLineInfoConverter;
	}
	public void setLineInfoConverter(final ILineInfoConverter theLineInfoConverter)
	{
		fLineInfoConverter = theLineInfoConverter;
	}
}

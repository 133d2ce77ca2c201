/*
 * Base for parsed objects, carrying the source position that errors such as wrong argument counts
 * read through getLogoLineInfo.
 */
package gr.cydetro.machinelab.logoparser;

public class TLogoParserObject
{
	protected TLineInfo fLogoLineInfo;
	
	public TLogoParserObject(final TLineInfo theLineInfo)
	{
		fLogoLineInfo = theLineInfo;
	}
	public TLineInfo getLogoLineInfo()
	{
		return fLogoLineInfo;
	}
	public void setLogoLineInfo(final TLineInfo theLineInfo)
	{
		fLogoLineInfo = theLineInfo;
	}
}

/*
 * Maps line numbers of generated text back to source positions; matches are appended in call order
 * and searched from the start.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.ArrayList;

public class TLineInfoConverter implements ILineInfoConverter
{
	protected ArrayList<TLineInfoMatch> fMatches = new ArrayList<TLineInfoMatch>();
	
	public TLineInfoConverter()
	{
		super();
	}
	
	public void addLineInfoMatch(final TLineInfo theLineInfo, final int theLine)
	{
		final TLineInfoMatch item = new TLineInfoMatch(theLineInfo, theLine);
		fMatches.add(item);
	}
	
	public void clearLineInfoMatches()
	{
		fMatches.clear();
	}
	
	public TLineInfo getLineInfo(final int theLine)
	{
		final int count = fMatches.size();
		for(int i=0; i<count; i++)
		{
			final TLineInfoMatch item = fMatches.get(i);
			if(theLine <= item.getLine())
				return item.getLineInfo();
		}
		
		return null;
	}
}

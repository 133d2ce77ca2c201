/*
 * Maps generated Java line numbers back to Logo source positions. Matches are cleared, then added,
 * then looked up.
 */
package gr.cydetro.machinelab.logoparser;

public interface ILineInfoConverter 
{
	public void clearLineInfoMatches();
	public void addLineInfoMatch(TLineInfo logoInfo, int javaLinePosition);
	public TLineInfo getLineInfo(int javaLineNo);
}

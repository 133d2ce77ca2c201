/*
 * Token stream over Logo text that is loaded with setInText. Callers peek at tokens to choose a
 * branch, then consume them with nextToken or the check methods, which compare a token against the
 * expected ones. Skip methods move past blanks, line ends, given tokens or a nested block, and
 * resetPosition goes back to the start. Both getLineInfo and getLineText give the current position
 * for error reporting.
 */
package gr.cydetro.machinelab.logoparser;

public interface ILogoTokenizer 
{
	public TLineInfo getLineInfo();
	public String getLineText();
	
	public void skipBlanks();
	public void skipEOL();
	public void skipTokens(String... tokens);
	public boolean lineHasMoreTokens();
	public String peekToken();
	public String peekToken(boolean skipBlanks);
	public boolean peekTokenMatches(String... tokens);
	public String nextToken();
	public String nextToken(boolean skipBlanks);
	public void skipToToken(String token);
	public void skipNestingBlock(String blockOpenToken, String blockCloseToken);
	
	public void checkToken(String neededToken);
	public void checkNextToken(String token);
	public int checkNextToken(String... tokens);
	public void symbolNotFound(String neededSymbol, String foundSymbol);

	public void resetPosition();

	public TStringList getTokens();

	public void setInText(TStringList theInText);
}

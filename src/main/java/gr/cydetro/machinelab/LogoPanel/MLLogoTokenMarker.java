/*
 * A token marker whose keyword table is the fixed list of Logo commands built here and shared by
 * every instance.
 */
package gr.cydetro.machinelab.LogoPanel;

import org.syntax.jedit.KeywordMap;
import gr.cydetro.machinelab.LogoPanel.LogoTokenMarker;

public class MLLogoTokenMarker extends LogoTokenMarker {

	private static KeywordMap lKeywords;

	public MLLogoTokenMarker(){
		super();
		// Replaces the inherited keyword table with the shared one, so every marker highlights the
		// same words.
		keywords = getKeywords();
	}

	// Logo commands, all highlighted with the same token type
	public static KeywordMap getKeywords()
	{
		// Built on the first call; later calls and instances reuse the same map.
		if(lKeywords == null)
		{
			// The true argument makes matching ignore case, so REPEAT and repeat both match.
			lKeywords = new KeywordMap(true);
			lKeywords.add("#include", (byte) 6);
			lKeywords.add("arrayget", (byte) 6);
			lKeywords.add("arrayput", (byte) 6);
			lKeywords.add("ask", (byte) 6);
			lKeywords.add("constant", (byte) 6);
			lKeywords.add("do.until", (byte) 6);
			lKeywords.add("do.while", (byte) 6);
			lKeywords.add("each", (byte) 6);
			lKeywords.add("end", (byte) 6);
			lKeywords.add("get", (byte) 6);
			lKeywords.add("if", (byte) 6);
			lKeywords.add("ifelse", (byte) 6);
			lKeywords.add("localmake", (byte) 6);
			lKeywords.add("make", (byte) 6);
			lKeywords.add("output", (byte) 6);
			lKeywords.add("print", (byte) 6);
			lKeywords.add("repcount", (byte) 6);
			lKeywords.add("repeat", (byte) 6);
			lKeywords.add("set", (byte) 6);
			lKeywords.add("stop", (byte) 6);
			lKeywords.add("to", (byte) 6);
			lKeywords.add("until", (byte) 6);
			lKeywords.add("while", (byte) 6);

		}
		return lKeywords;
	}
}

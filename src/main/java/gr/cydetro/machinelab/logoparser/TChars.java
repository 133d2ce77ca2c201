/*
 * Set of one-character or short token strings, used for the character classes in Constants.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.HashSet;

public class TChars extends HashSet<String>
{
	static final long serialVersionUID = 1L;

	/**
	 * Merges another set into this one by adding each element. Elements already present stay
	 * single, as in any set.
	 */
	public void add(TChars list)
	{
		for (String s: list)
		{
			this.add(s);
		}
	}
}

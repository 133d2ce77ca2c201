/*
 * DO-WHILE loop; it passes its condition and body to TDo.
 */
package gr.cydetro.machinelab.logoparser;

// a DO-WHILE loop
public class TDoWhile extends TDo
{
	// Constructor
	public TDoWhile(TLineInfo theLineInfo, TExpression theCondition, TCodeBlock theCode) 
	{
		super(theLineInfo, theCondition, theCode);
	}
}

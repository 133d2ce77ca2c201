/*
 * DO-UNTIL loop; it only passes its condition and body to the TDo constructor.
 */
package gr.cydetro.machinelab.logoparser;

// a DO-UNTIL loop
public class TDoUntil extends TDo 
{
	// Constructor
	public TDoUntil(TLineInfo theLineInfo, TExpression theCondition, TCodeBlock theCode) 
	{
		super(theLineInfo, theCondition, theCode);
	}
}

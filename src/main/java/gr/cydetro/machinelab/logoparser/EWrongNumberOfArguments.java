/*
 * Parser error for a call with a bad argument count, reporting either one exact count or an
 * allowed range. The integers fill the template's %d slots in the order they are passed.
 */
package gr.cydetro.machinelab.logoparser;

public class EWrongNumberOfArguments extends EParserException 
{
	static final long serialVersionUID = 1L;

	public EWrongNumberOfArguments(String functionName, int neededNumber, int foundNumber, TLineInfo theLineInfo)
	{
		super(theLineInfo, EWrongNumberOfArguments.MSG_WRONG_NUMBER_OF_ARGUMENTS, functionName, neededNumber, foundNumber);
	}
	
	/**
	 * Range form, where the order matters: min, max, then found. For example, (f, 1, 3, 5) gives
	 * "Function f takes from 1 to 3 arguments, not 5".
	 */
	public EWrongNumberOfArguments(String functionName, int minNumber, int maxNumber, int foundNumber, TLineInfo theLineInfo)
	{
		super(theLineInfo, EWrongNumberOfArguments.MSG_WRONG_NUMBER_OF_ARGUMENTS_MINMAX, functionName, minNumber, maxNumber, foundNumber);
	}
}

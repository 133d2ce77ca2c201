/*
 * Parser error for a list literal with the wrong number of elements, naming the list and reporting
 * either an exact count or a range.
 */
package gr.cydetro.machinelab.logoparser;

public class EWrongNumberOfListElements extends EParserException 
{
	static final long serialVersionUID = 1L;

	public EWrongNumberOfListElements(String whichList, int neededNumber, int foundNumber, TLineInfo theLineInfo) 
	{
		super(theLineInfo, EWrongNumberOfListElements.MSG_WRONG_NUMBER_OF_LIST_ELEMENTS, whichList, neededNumber, foundNumber);
	}

	/**
	 * Range form with min, max, found in that order. For example, ("x", 2, 4, 1) gives "List x
	 * needs from 2 to 4 elements, not 1".
	 */
	public EWrongNumberOfListElements(String whichList, int minNumber, int maxNumber, int foundNumber, TLineInfo theLineInfo) 
	{
		super(theLineInfo, EWrongNumberOfListElements.MSG_WRONG_NUMBER_OF_LIST_ELEMENTS_MINMAX, whichList, minNumber, maxNumber, foundNumber);
	}
}

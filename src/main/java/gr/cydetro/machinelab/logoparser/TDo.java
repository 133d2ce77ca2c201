/*
 * Conditional-loop node that passes its line info, condition and code upward.
 */
package gr.cydetro.machinelab.logoparser;

public class TDo extends TConditionalLoop
{
  public TDo(TLineInfo theLineInfo, TExpression theCondition, TCodeBlock theCode)
  {
    super(theLineInfo, theCondition, theCode);
  }
}

/*
 * Command node storing a condition expression and two code blocks, a main one and an else one,
 * given to the constructor together with the line info. Each of the three is exposed by a getter
 * and can be replaced through a setter.
 */
package gr.cydetro.machinelab.logoparser;

public class TIf extends TCommand
{
  protected TExpression fCondition;

  protected TCodeBlock fCode;

  protected TCodeBlock fElseCode;

  public TIf(TLineInfo theLineInfo, TExpression theCondition, TCodeBlock theCode, TCodeBlock theElseCode)
  {
    super(theLineInfo);

    fCondition = theCondition;
    fCode = theCode;
    fElseCode = theElseCode;
  }

  public TExpression getCondition()
  {
    return fCondition;
  }

  public void setCondition(TExpression condition)
  {
    fCondition = condition;
  }

  public TCodeBlock getCode()
  {
    return fCode;
  }

  public void setCode(TCodeBlock code)
  {
    fCode = code;
  }

  public TCodeBlock getElseCode()
  {
    return fElseCode;
  }

  public void setElseCode(TCodeBlock elseCode)
  {
    fElseCode = elseCode;
  }
}

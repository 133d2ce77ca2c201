package gr.cydetro.machinelab.logoparser;

/**
 * An expression that reads the variable named by a plain string. The dereference level count is
 * stored as given, and nothing here checks its range.
 */
public class TVariableReference extends TExpression
{
	protected String fVariableName;
	protected int fDereferenceLevels;
	public TVariableReference(TLineInfo theLineInfo,String theVariableName, int theDereferenceLevels)
	{
		super(theLineInfo);
		fVariableName = theVariableName;
		fDereferenceLevels = theDereferenceLevels;
	}
	/**
	 * @return the fVariableName
	 */
	public String getVariableName() {
		return fVariableName;
	}
	/**
	 * @param variableName the fVariableName to set
	 */
	public void setVariableName(String variableName) {
		this.fVariableName = variableName;
	}
	/**
	 * @return the fDereferenceLevels
	 */
	public int getDereferenceLevels() {
		return fDereferenceLevels;
	}
	/**
	 * @param dereferenceLevels the fDereferenceLevels to set
	 */
	public void setDereferenceLevels(int dereferenceLevels) {
		this.fDereferenceLevels = dereferenceLevels;
	}
}

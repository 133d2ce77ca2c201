package gr.cydetro.machinelab.logoruntime;

/**
 * Implemented by values that LogoList and VariableMap dispose when cleared.
 */
public interface DISPOSABLE {

	/**
	 * DISPOSE is a Logo method that frees up the resources held by this object.
	 */
	void DISPOSE();

}

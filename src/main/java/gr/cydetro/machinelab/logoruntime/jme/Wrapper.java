/*
 * Declares the one method through which a wrapper hands back the library object it holds.
 */
package gr.cydetro.machinelab.logoruntime.jme;

public interface Wrapper {
	public abstract Object getWrappedObject();
}

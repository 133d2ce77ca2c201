/*
 * Wraps a plain Java Runnable so Logo code can invoke it with RUN.
 */
package gr.cydetro.machinelab.logoruntime.jme;

public class RUNNABLE implements Wrapper {

	Runnable runnable;

	public RUNNABLE(Runnable o) {
		this.runnable = o;
	}

	public Object getWrappedObject() {
		return runnable;
	}

	public void RUN() {
		runnable.run();
	}
}

/*
 * Callback for VarianceEvent changes, with separate methods for x and y.
 */
package gr.cydetro.machinelab.LogoPanel;

import java.util.EventListener;

public interface VarianceListener extends EventListener {

	public void xChanged(VarianceEvent e);
	public void yChanged(VarianceEvent e);

}

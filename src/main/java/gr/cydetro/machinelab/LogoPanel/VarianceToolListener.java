/*
 * Listener notified through a VarianceToolEvent when a VarianceTool is created and when it is
 * invalidated.
 */
package gr.cydetro.machinelab.LogoPanel;

import java.util.EventListener;

public interface VarianceToolListener extends EventListener {

	public void varianceToolCreated(VarianceToolEvent event);
	public void varianceToolInvalidated(VarianceToolEvent event);

}

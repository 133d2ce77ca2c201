/*
 * Listener interface that is notified separately of x and y changes, each carrying a
 * VarianceEvent.
 */
package gr.cydetro.machinelab.MLEditor;

import java.util.EventListener;

public interface VarianceListener extends EventListener {
	void xChanged(VarianceEvent varianceEvent);
	void yChanged(VarianceEvent varianceEvent);
}

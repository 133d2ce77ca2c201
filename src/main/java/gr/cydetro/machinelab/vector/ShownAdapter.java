/*
 * Forwards each component-shown event, together with the panel supplied at construction, to
 * VectorZPanel's static handleShown method.
 */
package gr.cydetro.machinelab.vector;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownAdapter extends ComponentAdapter {
        ShownAdapter(VectorZPanel panel)
        {
                this.panel=panel;
        }
        private final VectorZPanel panel;

        public void componentShown( ComponentEvent evt )
        {
                // handleShown is static, so the stored panel must be passed explicitly to identify
                // which panel was shown.
                VectorZPanel.handleShown(panel,evt);
        }
}

/*
 * An opaque, centred label painted in the look and feel's text-field selection colours, so it
 * reads like selected text.
 */
package gr.cydetro.machinelab.LogoPanel;

import javax.swing.JLabel;
import javax.swing.UIManager;

class ColumnLabel extends JLabel {
    private static final long serialVersionUID = 1L;

    ColumnLabel(String s) {
        super(s);
        setForeground(UIManager.getColor("TextField.selectionForeground"));
        setBackground(UIManager.getColor("TextField.selectionBackground"));
        setOpaque(true);
        setHorizontalAlignment(CENTER);
    }
}

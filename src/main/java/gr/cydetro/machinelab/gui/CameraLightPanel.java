/*
 * Empty JPanel subclass that adds no fields, layout or behaviour.
 */
package gr.cydetro.machinelab.gui;

import javax.swing.JPanel;

public class CameraLightPanel extends JPanel{
	
}

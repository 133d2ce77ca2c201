/*
 * Shows a window around a VectorVariationToolPanel built from a VarianceTool, a radius and two
 * angles. The second constructor builds the panel at once, while the first leaves the frame empty.
 * Callers store r, phi and theta through the setters and then call recreateVVT, which swaps in a
 * panel built from them.
 */
package gr.cydetro.machinelab.vector;

import gr.cydetro.machinelab.LogoPanel.VarianceTool;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.jdesktop.layout.GroupLayout;

/**
 * @see VectorVariationToolPanel
 */
public class VVT extends JFrame {

	private static final long serialVersionUID = 1L;
	private VarianceTool varianceTool;
	private VectorVariationToolPanel vectorVariationPanel;
	private double r;
	private double phi;
	private double theta;
	private double scale = 1;

     public VVT(VarianceTool varianceTool) {
    	 this.varianceTool = varianceTool;
    	 
        // A failure to apply the system look and feel is only printed, and the frame is still
        // built.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initComponents();
    }
     
    public VVT(VarianceTool varianceTool, double r, double phi, double theta) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initComponents();
        // These arguments are not copied into the r, phi and theta fields, so a later recreateVVT
        // with no setter calls builds its panel from 0, 0, 0.
        this.vectorVariationPanel = new VectorVariationToolPanel(varianceTool,r,phi,theta);
        this.varianceTool = varianceTool;
        setLayout(new BorderLayout());
        this.add("Center",vectorVariationPanel);
        pack();
    }
    
    public void setR(double r) {
    	this.r = r;
    }
    
    public void  setAnglePhi(double phi ) {
    	this.phi = phi;
    }
    
    public void setAngleTheta(double theta) {
    	this.theta = theta;
    }
    
    public void recreateVVT() {
    	// After the first constructor the field is null, so there is nothing to remove.
    	if (vectorVariationPanel != null) remove(vectorVariationPanel);
    	this.vectorVariationPanel = new VectorVariationToolPanel(varianceTool,this.r,this.phi,this.theta);
    	// Replaces the GroupLayout from initComponents so the panel fills the centre.
    	setLayout(new BorderLayout());
        this.add("Center",vectorVariationPanel);
        pack();
    }
    
    public VectorVariationToolPanel getVectorVariationToolPanel() {
    	return this.vectorVariationPanel;
    }
    
    public void setScale(double s) {
    	this.scale = s;
    }
    
    public double getScale() {
    	return this.scale;
    }

    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(java.util.ResourceBundle.getBundle("gr/cydetro/machinelab/vector/Resources").getString("vvtTitle")); 
        // Gives the empty frame a preferred size of 565 by 354.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 565, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 354, Short.MAX_VALUE)
        );
        pack();
    }

       public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Runs with no VarianceTool, r of 100 and both angles at 45.
                new VVT(null,100,45,45).setVisible(true);
            }
        });
    }
}

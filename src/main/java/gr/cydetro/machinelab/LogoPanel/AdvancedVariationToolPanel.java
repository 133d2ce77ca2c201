/*
 * Builds a vertical panel listing each slider of a VarianceTool with its 2D axis selector and a
 * toggle button, and opens a TwoDVT for them when there is at least one slider. The buttons share
 * one listener that asks which role (r, θ or φ) the chosen slider takes and records it in the
 * matching slider field. When exactly three buttons are selected it replaces any open VVT with a
 * new AdvancedVariationTool built from those three sliders; otherwise it closes the open one. Role
 * fields and the vvt window are state shared across clicks.
 */
package gr.cydetro.machinelab.LogoPanel;

import gr.cydetro.machinelab.vector.VVT;
import gr.cydetro.modeler3d.twoDVT.TwoDVT;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class AdvancedVariationToolPanel extends JPanel {
	private static final long serialVersionUID = 1234;
	private ActionListener actionListener = null;
	private PropertyChangeListener propertyChangeListener = null;
	private VarianceTool varianceTool = null;
	private List<ValueSlider> valueSliders = null;
	private List<AxisSelector2D> axisSelectors2D = new ArrayList();
	private List<VarianceListener> varianceListeners = new ArrayList();
	private MyButton rButton;
	private MyButton thetaButton;
	private MyButton phiButton;
	/**
	 * One button per slider, in slider order; the selection count and role checks scan this list.
	 */
	private ArrayList<MyButton> buttonsList = new ArrayList();
	/**
	 * Sliders last given the r, θ and φ roles; they are passed to AdvancedVariationTool once three
	 * buttons are selected.
	 */
	private ValueSlider rValueSlider;
	private ValueSlider thetaValueSlider;
	private ValueSlider phiValueSlider;
	private int nArgs = 0;
	private TwoDVT twoDVT = null;
	/**
	 * The one VVT window currently open, kept so it can be disposed before a new one replaces it.
	 */
	private VVT vvt = null;
		
	public	AdvancedVariationToolPanel(VarianceTool v){
		varianceTool = v;
		valueSliders = varianceTool.getValuesSliders();	
		nArgs = valueSliders.size();	
		BoxLayout layout = new BoxLayout(this,BoxLayout.Y_AXIS);
		this.setLayout(layout);
		JLabel labV = new JLabel("Επιλογή μεταβλητών για τον τρισδιάστατο μεταβολέα");
		JLabel multiVariationLabel = new JLabel("Επιλογή μεταβλητών για τους πολυδιάστατους μεταβολείς");
		
		// With no sliders the panel stays empty and no TwoDVT is created, so getTwoDVT returns
		// null.
		if (nArgs != 0) { 
			this.add(multiVariationLabel);
			this.add(new JLabel(" "));			
						
			for (int i = 0; i < valueSliders.size(); ++i) {
				ValueSlider slider = valueSliders.get(i);
				String nameOfProcedure = varianceTool.getProcedureName(slider);
				JLabel lab = new JLabel("Μεταβλητή " + nameOfProcedure);
				this.add(lab);
				
				// Selectors are fetched by the same index as the sliders, so the tool's selector
				// list must be at least as long as its slider list.
				AxisSelector2D axisSelector2D = varianceTool.getAxisSelectors2D().get(i);
				
				JPanel tempPanel = new JPanel();
				tempPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
				tempPanel.add(axisSelector2D);//add AxisSelector2D
				
				MyButton button = new MyButton(slider,nameOfProcedure);
				buttonsList.add(button);
				button.setToolTipText("Επιλογή μεταβλητής");
				button.setIcon(new ImageIcon(getClass().getResource("/gr/cydetro/machinelab/Logopanel/images/xyz.gif")));
				final String title = "Επιλογή μεταβλητών";
				final String message = "Επιλέξτε μεταβλητή";
				final String r = "r";
				final String theta ="θ";
				final String phi = "φ";
				Object[] options = {r,theta,phi};
				// Every button gets the same listener instance, which tells the buttons apart by
				// the event source.
				button.addActionListener(this.getActionListener());
				tempPanel.add(button);
				add(tempPanel);//add the panel that contains the axis selector and the button
			}
			
			twoDVT = new TwoDVT(varianceTool);
		    varianceTool.attachTwoDVT(twoDVT);	
			twoDVT.setSize(300, 300);
			twoDVT.setAlwaysOnTop(true);
			twoDVT.setVisible(true);
		}
	}
	
	/**
	 * Created on first call and reused afterwards.
	 */
	private ActionListener getActionListener(){
		if(actionListener == null){
			actionListener = new ActionListener(){
				final String title = "Επιλογή μεταβλητών";
				final String message = "Επιλέξτε μεταβλητή";
				final String r = "r";
				final String theta ="θ";
				final String phi = "φ";
				final Object[] options = {r,theta,phi};
				public void actionPerformed(ActionEvent e){
					MyButton button = (MyButton)e.getSource();
					// A button that has just become selected asks for a role; one that has just
					// been deselected gives up its role.
					if (button.isSelected()) {
						Object selection = JOptionPane.showInputDialog(null,
								message, title, JOptionPane.PLAIN_MESSAGE,
								null, options, options[0]);
						// Identity comparison matches because the dialog returns one of the option
						// objects, which are the same string literals.
						if (selection == "r") {
							setVariableR(button);
						} else if (selection == "φ") {
							setVariablePhi(button);
						} else if (selection == "θ") {
							setVariableTheta(button);
						} 
						else {
							button.setSelected(false);
						}
					} else {
						// Only the first role found, tested in the order r, φ, θ, is released.
						if (button.isChoosenForR()) {
							button.disableR();
						} else if (button.isChoosenForPhi()) {
							button.disablePhi();
						}else if (button.isChoosenForTheta()) {
								button.disableTheta();
						}
					}
					
					//Three variable selected update VVT
					if(threeVariableSelected()){
						if (vvt != null) {
							vvt.dispose();
						}
						AdvancedVariationTool advancedVariationTool = new AdvancedVariationTool(varianceTool,rValueSlider,thetaValueSlider,phiValueSlider);
						vvt = advancedVariationTool.getVVT();
					}
					else{
						if (vvt == null) {
							return;
						}
						vvt.dispose();
					}	
				}
			};
		}
		return actionListener;
	}

	/* Returns the 2D variation tool, or {@code null} if none was created */ 
	 public TwoDVT getTwoDVT () {
		 return twoDVT;
	 }
	 
	 /**
	  * Counts selected buttons and returns true only for exactly three.
	  */
	 private boolean threeVariableSelected(){
		 int numberOfVariableSelected = 0;
		 for (int i = 0; i<buttonsList.size(); i++) {
			 if(buttonsList.get(i).isSelected()){
				 numberOfVariableSelected++;
			 }
		 }
		 if (numberOfVariableSelected == 3){
			 return true;
		 }
		 else{
			 return false;
		 }
		 
	 }
	 
	 /**
	  * Gives r to the button and takes it from whichever other button held it, so at most one
	  * button holds r; the former holder is also deselected.
	  */
	 private void setVariableR(MyButton button){
		 for (int i = 0; i<buttonsList.size(); i++) {
			if(buttonsList.get(i).equals(button)){
				button.enableR();
				rButton=button;
				rValueSlider=buttonsList.get(i).getValueSlider();
				}
			else if (buttonsList.get(i).isChoosenForR())
				{
				buttonsList.get(i).disableR();
				}
			}
	 }
	 
	 private void setVariablePhi(MyButton button){
		 for (int i = 0; i<buttonsList.size(); i++) {
			if(buttonsList.get(i).equals(button)){
				button.enablePhi();
				phiButton=button;
				phiValueSlider=buttonsList.get(i).getValueSlider();
				}
			else if (buttonsList.get(i).isChoosenForPhi())
				{
				buttonsList.get(i).disablePhi();
				}
			}
	 }
	 
	 private void setVariableTheta(MyButton button){
		 for (int i = 0; i<buttonsList.size(); i++) {
			if(buttonsList.get(i).equals(button)){
				button.enableTheta();
				thetaButton=button;
				thetaValueSlider=buttonsList.get(i).getValueSlider();
				}
			else if (buttonsList.get(i).isChoosenForTheta())
				{
				buttonsList.get(i).disableTheta();
				}
			}
	 }
	 
     private void fireXVarianceListeners(double from, double to, double value){
    	 ArrayList<VarianceListener> listeners;
    	 synchronized(varianceListeners) {
    		 listeners = (ArrayList)((ArrayList)varianceListeners).clone();
    	 }
    	 int size = listeners.size();

    	 for (int j = 0; j < size; j++) {
    		 VarianceListener l = listeners.get(j);
    		 VarianceEvent e = new VarianceEvent(this, from, to, value);
    		 l.xChanged(e);
    	 }
     }
    
     private void fireYVarianceListeners(double from, double to, double value){
    	 ArrayList<VarianceListener> listeners;
    	 synchronized(varianceListeners) {
    		 listeners = (ArrayList)((ArrayList)varianceListeners).clone();
    	 }
    	 int size = listeners.size();

    	 for (int j = 0; j < size; j++) {
    		 VarianceListener l = listeners.get(j);
    		 VarianceEvent e = new VarianceEvent(this, from, to, value);
    		 l.yChanged(e);
    	 }
      }
	 
	 /**
	  * A toggle button tied to one slider that records which role it holds and shows that role's
	  * letter as its text.
	  */
	 public class MyButton extends JToggleButton
		{
			private static final long serialVersionUID = 1234;
			private ValueSlider slider;
			private boolean rUsed = false;
			private boolean phiUsed = false;
			private boolean thetaUsed = false;
			VarianceTextField fromField;
			VarianceTextField toField; 

			public MyButton(ValueSlider slider, String name){
				super("");
				this.setMargin(new Insets(0,0,0,10));
				this.slider = slider;
			}

			public ValueSlider getValueSlider(){
				return slider;
			}

			/**
			 * Showing a letter narrows the right inset from the empty button's 10.
			 */
			public void enableR(){
				this.setText("ρ");
				this.setMargin(new Insets(0,0,0,2));
				rUsed = true;
			}

			/**
			 * Clears the letter, restores the empty inset and deselects the button.
			 */
			public void disableR(){
				this.setText("");
				this.setMargin(new Insets(0,0,0,10));
				this.setSelected(false);
				rUsed = false;
			}

			public void enablePhi(){
				this.setText("φ");
				this.setMargin(new Insets(0,0,0,-1));
				phiUsed = true;
			}

			public void disablePhi(){
				this.setText("");
				this.setMargin(new Insets(0,0,0,10));
				this.setSelected(false);
				phiUsed = false;
			}
			
			public void enableTheta(){
				this.setText("θ");
				this.setMargin(new Insets(0,0,0,0));
				thetaUsed = true;
			}

			public void disableTheta(){
				this.setText("");
				this.setMargin(new Insets(0,0,0,10));
				this.setSelected(false);
				thetaUsed = false;
			}

			public boolean isChoosenForR(){
				return rUsed;
			}

			public boolean isChoosenForPhi(){
				return phiUsed;
			}
			
			public boolean isChoosenForTheta(){
				return thetaUsed;
			}
			
			public VarianceTextField getFromField(){
				return fromField;
			}

			public VarianceTextField getToField(){
				return toField;
			}
		}
}

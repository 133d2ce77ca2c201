/*
 * Opens a 3D vector variation window (VVT) for three sliders, one each for r, θ and φ, and keeps
 * window and sliders in step both ways. The constructor builds the window at once through getVVT,
 * which seeds it from the sliders and listens for edits made in the window.
 */
package gr.cydetro.machinelab.LogoPanel;

import gr.cydetro.machinelab.vector.VVT;
import gr.cydetro.machinelab.vector.ValuesChangedEvent;
import gr.cydetro.machinelab.vector.ValuesChangedListener;
import gr.cydetro.modeler3d.twoDVT.TwoDVT;

public class AdvancedVariationTool {
	
	private TwoDVT twoDVT;
	private VVT vvt;
	private VarianceTool varianceTool;
	private double rValue = -1;
	private double thetaValue = -1;
	private double phiValue = -1;
	private ValueSlider rValueSlider;
	private ValueSlider thetaValueSlider;
	private ValueSlider phiValueSlider;
	
	public	AdvancedVariationTool(VarianceTool varianceTool,ValueSlider rValueSlider,ValueSlider thetaValueSlider,ValueSlider phiValueSlider){
		this.varianceTool=varianceTool;
		this.rValueSlider=rValueSlider;
		this.thetaValueSlider=thetaValueSlider;
		this.phiValueSlider=phiValueSlider;
		varianceTool.getValuesSliders();
		vvt=getVVT();
	}
	
	public VVT getVVT(){
		if (vvt == null) {
			vvt = new VVT(varianceTool);
			vvt.setScale(220/rValueSlider.getRealValue());
			// The r value is scaled so the slider's upper bound maps to 160: value 5 with an upper
			// bound of 10 gives 80.
			vvt.setR(rValueSlider.getRealValue()*160/rValueSlider.getTo());
			vvt.setAngleTheta(thetaValueSlider.getRealValue());
			vvt.setAnglePhi(phiValueSlider.getRealValue());
		   vvt.recreateVVT();	
		   vvt.getVectorVariationToolPanel().addValuesChangedListener(new ValuesChangedListener() {
          	   	public void valuesChanged(ValuesChangedEvent valuesChangedEvent) {
          	   		// Undoes the scaling above, so an R of 80 with an upper bound of 10 sets the
          	   		// slider back to 5.
          	   		rValueSlider.setRealValue(valuesChangedEvent.getR()* rValueSlider.getTo()/160);
          	   		thetaValueSlider.setRealValue(valuesChangedEvent.getAngleTheta());
          	   		phiValueSlider.setRealValue(valuesChangedEvent.getAnglePhi());	
          	   	}
          	}); 
           vvt.setVisible(true);
		}
		return vvt;
	}

}

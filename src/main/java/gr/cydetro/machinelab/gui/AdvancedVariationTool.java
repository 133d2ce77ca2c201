/*
 * Opens a VVT driven by three chosen sliders and keeps the two in sync in both directions. The
 * constructor stores the sliders and calls getVVT, which builds the VVT once from the sliders'
 * current values. getVVT also registers a listener that writes later VVT changes back to the
 * sliders.
 */
package gr.cydetro.machinelab.gui;

import gr.cydetro.machinelab.LogoPanel.ValueSlider;
import gr.cydetro.machinelab.LogoPanel.VarianceTool;
import gr.cydetro.machinelab.vector.VVT;
import gr.cydetro.machinelab.vector.ValuesChangedEvent;
import gr.cydetro.machinelab.vector.ValuesChangedListener;
import gr.cydetro.modeler3d.twoDVT.TwoDVT;

public class AdvancedVariationTool {

	private TwoDVT twoDVT;
	private VVT vvt;
	private VarianceTool varianceTool;
	private double rValue = -1, thetaValue = -1, phiValue = -1;
	private ValueSlider rValueSlider, thetaValueSlider, phiValueSlider;

	public AdvancedVariationTool(VarianceTool varianceTool, ValueSlider rValueSlider, ValueSlider thetaValueSlider,
			ValueSlider phiValueSlider) {

		this.varianceTool = varianceTool;
		this.rValueSlider = rValueSlider;
		this.thetaValueSlider = thetaValueSlider;
		this.phiValueSlider = phiValueSlider;

		varianceTool.getValuesSliders();

		this.getVVT();
	}

	public VVT getVVT() {

		// Built once, the first time through; every later call returns the same VVT.
		if (vvt == null) {

			vvt = new VVT(varianceTool);
			vvt.setScale(220.0 / rValueSlider.getRealValue());
			// Scales r so that the slider's upper limit maps to 160. For example, a real value of
			// 5 with getTo 10 gives 80.
			vvt.setR(rValueSlider.getRealValue() * 160.0 / rValueSlider.getTo());
			vvt.setAngleTheta(thetaValueSlider.getRealValue());
			vvt.setAnglePhi(phiValueSlider.getRealValue());
			vvt.recreateVVT();
			vvt.getVectorVariationToolPanel().addValuesChangedListener(new ValuesChangedListener() {

				@Override
				public void valuesChanged(ValuesChangedEvent valuesChangedEvent) {

					// Inverse of the scaling used for setR: a VVT r of 80 with getTo 10 sets the
					// slider back to 5. The angles pass through unchanged.
					rValueSlider.setRealValue(valuesChangedEvent.getR() * rValueSlider.getTo() / 160.0);
					thetaValueSlider.setRealValue(valuesChangedEvent.getAngleTheta());
					phiValueSlider.setRealValue(valuesChangedEvent.getAnglePhi());

				}
			});
			vvt.setVisible(true);
		}
		return vvt;
	}
}

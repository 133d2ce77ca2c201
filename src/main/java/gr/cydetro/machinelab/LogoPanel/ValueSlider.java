package gr.cydetro.machinelab.LogoPanel;

import javax.swing.JSlider;

/**
 * A slider over real values: it runs from <code>from</code> to <code>to</code> in steps of
 * <code>step</code>. Underneath, the knob sits on whole positions 0, 1, ... n, position i
 * standing for from + i * step (the last one never past <code>to</code>). Change listeners hear
 * every move, whether made by the user or through the setters.
 */
public class ValueSlider extends JSlider {

	private static final long serialVersionUID = 1L;
	private double from;
	private double to;
	private double step;
	// The value last set, returned while the knob stays on its position, so that an untouched
	// slider gives back the very value it was made with
	private double value;

	public ValueSlider(double from, double value, double to, double step) {
		this.from = from;
		this.to = to;
		this.step = step;
		setRange(value);
	}

	/**
	 * Sets positions 0 to n for the current from, to and step and puts the knob at
	 * <code>value</code>; one change event follows.
	 */
	private void setRange(double value) {
		this.value = value;
		int n = (int) Math.ceil((to - from) / step - 1e-9);
		getModel().setRangeProperties(position(value), 0, 0, n, false);
	}

	private int position(double value) {
		return (int) Math.round((value - from) / step);
	}

	public double getFrom() {
		return from;
	}

	public double getTo() {
		return to;
	}

	/**
	 * The value the knob stands for: the value last set while the knob is still on its position,
	 * else from + position * step, at most <code>to</code>.
	 */
	public double getRealValue() {
		int pos = getValue();
		if (pos == position(value))
			return value;
		return Math.min(from + pos * step, to);
	}

	/**
	 * Moves the knob to the position nearest to <code>value</code> within from and to; the slider
	 * then stands for that position's value, e.g. 13 for 12.6 on a slider from 5 in steps of 1.
	 */
	public void setRealValue(double value) {
		int pos = position(Math.max(from, Math.min(to, value)));
		this.value = Math.min(from + pos * step, to);
		setValue(pos);
	}

	public void setMinimum(double min) {
		double v = getRealValue();
		from = min;
		setRange(Math.max(from, v));
	}

	public void setMaximum(double max) {
		double v = getRealValue();
		to = max;
		setRange(Math.min(to, v));
	}

	public void setStep(double step) {
		double v = getRealValue();
		this.step = step;
		setRange(v);
	}
}

package gr.cydetro.machinelab.LogoPanel;

import java.util.EventObject;

/**
 * Tells a {@link VarianceListener} the range and the current value of the argument that has been
 * put on an axis of the 2D variance tool.
 */
public class VarianceEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private double from;
	private double to;
	private double value;

	public VarianceEvent(Object src, double from, double to, double value) {
		super(src);
		this.from = from;
		this.to = to;
		this.value = value;
	}

	public double getFrom() {
		return from;
	}

	public double getTo() {
		return to;
	}

	public double getValue() {
		return value;
	}
}

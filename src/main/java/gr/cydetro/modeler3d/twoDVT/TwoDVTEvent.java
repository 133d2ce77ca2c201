package gr.cydetro.modeler3d.twoDVT;

import java.util.EventObject;

/**
 * The point picked in a {@link TwoDVT}, in the values of the arguments on its X and Y axes.
 */
public class TwoDVTEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private double x;
	private double y;

	public TwoDVTEvent(Object source, double x, double y) {
		super(source);
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}

/*
 * Callback interface; Vector3DPanel implements it to redraw when the projections change.
 */
package gr.cydetro.machinelab.vector;

public interface VectorProjectionChangedListener {
    public void vectorProjectionChanged(VectorProjectionChangedEvent e);
}

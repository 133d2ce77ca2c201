/*
 * Callback interface that Vector3DPanel notifies with a Vector3DChangedEvent after each projection
 * change.
 */
package gr.cydetro.machinelab.vector;

public interface Vector3DChangedListener {
    public void vector3DChanged(Vector3DChangedEvent e);
}

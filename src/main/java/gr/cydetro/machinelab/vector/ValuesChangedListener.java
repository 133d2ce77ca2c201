/*
 * Callback interface for a ValuesChangedEvent carrying a vector's length and two angles.
 */
package gr.cydetro.machinelab.vector;

public interface ValuesChangedListener {
    public void valuesChanged(ValuesChangedEvent e);
}

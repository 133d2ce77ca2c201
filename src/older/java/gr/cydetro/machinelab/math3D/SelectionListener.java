/*
 * Receives a SelectionEvent through its single callback method.
 */
package gr.cydetro.machinelab.math3D;

public interface SelectionListener
{
    public void selectionEventReceived(SelectionEvent g);
}

/*
 * An event that carries only its source object when a selection changes.
 */
package gr.cydetro.machinelab.math3D;

import java.util.EventObject;

public class SelectionEvent extends EventObject
{
    private static final long serialVersionUID = 1234L;

    // Constructors
    public SelectionEvent(Object source)
    {
        super(source);
    }

}

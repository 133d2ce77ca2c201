/*
 * Carries the procedure calls whose trail meshes matched a pick; Turtle hands one event to every
 * registered listener.
 */
package gr.cydetro.machinelab.turtle;

import gr.cydetro.machinelab.logoruntime.ProcedureCall;

import java.util.EventObject;
import java.util.List;

public class TrailEvent extends EventObject {

    private static final long serialVersionUID = 1234L;
    private List<ProcedureCall> pcs;

    public TrailEvent(Object source, List<ProcedureCall> pcs) {
        super(source);
        this.pcs = pcs;
    }

    /**
     * A call appears once per matching trail name, so duplicates can occur.
     */
    public List<ProcedureCall> selectedProcedureCalls() {
        return pcs;
    }
}

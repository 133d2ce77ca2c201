package gr.cydetro.machinelab.turtleScene;

import java.util.ArrayList;
import java.util.EventObject;

/**
 * This class represent an event object for multiple trails and contains a list of procedure calls.
 *  
 * 
 */
public class TrailEvent extends EventObject {
	
	/**
	 * Generated serial version id
	 */
	private static final long serialVersionUID = 2941631828307743787L;

	/**
	 * the procedure calls which this event contains
	 */
	private ArrayList pcs;
    
    /**
     * Constructor of the class which receives a list of procedure calls
     * @param source
     * @param pcs
     */
    public TrailEvent(Object source, ArrayList pcs) {
        // The list is kept as given, not copied. From Turtle it may hold null or the same
        // procedure call more than once.
        super(source);
        this.pcs = pcs;
        
    }
    
    /**
     * Returns a list of procedure calls that this event contains
     * @return
     */
    public ArrayList selectedProcedureCalls() {
        return this.pcs;
    }
    
  
} // end of class TrailEvent

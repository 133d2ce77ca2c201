package gr.cydetro.machinelab.turtleScene;

/**
 * A Listener which raises on trail event
 *  
 * 
 */
public interface TrailListener {
    /**
     * The event object
     * @param e instance of trail event
     */
    void trailEventReceived(TrailEvent e);
} // end of interface TrailListener

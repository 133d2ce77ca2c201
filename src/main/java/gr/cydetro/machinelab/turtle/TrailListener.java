/*
 * Callback that Turtle invokes, in registration order, when picked trails match recorded procedure
 * calls.
 */
package gr.cydetro.machinelab.turtle;

public interface TrailListener {
    public void trailEventReceived(TrailEvent event);
}

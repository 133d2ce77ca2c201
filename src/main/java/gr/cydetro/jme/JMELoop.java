package gr.cydetro.jme;

/**
 * Code run by the frame loop of a {@link JMEApp}, on the loop's own thread.
 */
public interface JMELoop
{
  /**
   * Called once on the frame loop thread before its first frame.
   */
  public void setup();

  /**
   * Called once every frame, before the scene is updated and drawn.
   */
  public void update();

  /**
   * Called once every frame, after the scene is updated and before it is drawn.
   */
  public void render();
}

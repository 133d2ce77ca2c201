package gr.cydetro.machinelab.logoruntime;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;

/**
 * An auxiliary class to store the state of a turtle.
 */
public class TurtleState
{
  public Vector3f location;
  public Quaternion orientation;
  
  /**
   * Stores the given references without copying them.
   */
  public TurtleState(Vector3f location, Quaternion orientation)
  {
    this.location = location;
    this.orientation = orientation;
  }
}

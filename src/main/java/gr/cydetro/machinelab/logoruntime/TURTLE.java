package gr.cydetro.machinelab.logoruntime;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;

import gr.cydetro.jme.Scene;
import gr.cydetro.machinelab.logoruntime.jme.VECTOR3;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.turtle.TrailListener;
import gr.cydetro.machinelab.turtle.Turtle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class that contains the implementation of the Logo turtle.
 * These methods perform geometric transformations on the current state of the
 * associated turtles. The turtle state can be retrieved and set. <br><br>
 * 
 * To support multiple turtles we maintain a set of associated turtle names,
 * and
 * initially make active the defaut turtle0. Then each of the turtle commands
 * moves all of the currently active turtles.
 */
public class TURTLE
{
  public static String DEFAULT_TURTLE_NAME = "turtle0";

  /**
   * Maps the (string) names of turtles to turtle objects.
   */
  private static HashMap<String,Turtle> knownTurtles = new HashMap<String,Turtle>();

  private static ArrayList<String> activeTurtleNames = new ArrayList<String>();

  /**
   * Keep track of known turtle names so that they can be disposed of
   * when requested.
   */
  private static ArrayList<String> knownTurtleNames = new ArrayList<String>();

  private static ArrayList<TrailListener> trailListeners = new ArrayList<TrailListener>();

  /**
   * Makes the default turtle active so commands work before any ASK. The turtle object itself is
   * only created in the scene on first use.
   */
  static
  {
    ASK(DEFAULT_TURTLE_NAME);
  }

  private TURTLE()
  {
  }

  /**
   * Make a set of turtles active.
   */
  public static void ASK(Object ... turtles)
  {
    // ASK replaces the active set. Each argument may be an ArrayList, an array of any element type
    // (read through reflection), or a single object. With no arguments nothing is active: commands
    // then do nothing, and getters re-activate the default turtle.
    activeTurtleNames.clear();
    int nObjects = turtles.length;
    for (int i=0; i<nObjects; i++)
    {
      Object t = turtles[i];
      if (t instanceof ArrayList<?>)
      {
        ArrayList<?> a = (ArrayList<?>) t;
        int n = a.size();
        for (int j=0; j<n; j++)
          activateTurtle(a.get(j));
      }
      else if (t != null && t.getClass().getName().startsWith("["))
      {
        int n = Array.getLength(t);
        for (int j=0; j<n; j++) 
          activateTurtle(Array.get(t, j));
      }
      else activateTurtle(t);
    }
  }

  private static void activateTurtle(Object turtle)
  {
    if (turtle != null)
    {
      // Turtles are identified by toString, so the number 1 and the string "1" name the same
      // turtle. Null elements are skipped, and duplicates are added only once.
      String name = turtle.toString();
      if (activeTurtleNames.indexOf(name) < 0) activeTurtleNames.add(name);
      // Every name ever asked is remembered, even if its turtle was never created. clearTrails,
      // the listener methods and dispose walk this list.
      if (knownTurtleNames.indexOf(name) < 0) knownTurtleNames.add(name);
    }
  }

  /**
   * Get a Turtle by its name, creating it in the scene if needed.
   * 
   * @param name The name of the turtle to get
   * @return The retrieved or newly created Turtle
   */
  private static Turtle getTurtle(String name)
  {
    // Creates the turtle in the scene on first use and attaches every registered trail listener to
    // it. A duplicate name in the scene surfaces as an unchecked exception.
    Turtle turtle = knownTurtles.get(name);
    if (turtle == null)
    {
      try
      {
        turtle = SCENE.getScene().createTurtle(name);
        knownTurtles.put(name, turtle);
        synchronized(trailListeners)
        {
          int nListeners = trailListeners.size();
          for (int i=0; i<nListeners; i++)
            turtle.addTrailListener(trailListeners.get(i));
        }
      }
      catch (Scene.DuplicateNameException dne)
      {
        throw new RuntimeException(dne);
      }
    }
    return turtle;
  }

  /**
   * For certain operations, e.g. trail clearing, we don't want to create
   * turtles if the program has not created them yet.
   */
  private static Turtle getTurtle0(String name)
  {
    // Never creates a turtle; returns null for a name that has not been used by a command yet.
    return knownTurtles.get(name);
  }

  /**
   * Turn left by the given angle.
   */
  public static void LEFT(Object a)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).leftTurn(LogoRuntime.toFloat(a));
  }

  /**
   * Turn right by the given angle.
   */
  public static void RIGHT(Object a)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).rightTurn(LogoRuntime.toFloat(a));
  }

  /**
   * Move forward by the given distance.
   */
  public static void FORWARD(Object l)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).forward(LogoRuntime.toFloat(l));
  }

  /**
   * Move backwards by the given distance.
   */
  public static void BACK(Object l)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).backward(LogoRuntime.toFloat(l));
  }

  /**
   * Pitch upwards by the given angle.
   */
  public static void UPPITCH(Object a)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).upPitch(LogoRuntime.toFloat(a));
  }

  /**
   * Pitch down by the given angle.
   */
  public static void DOWNPITCH(Object a)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).downPitch(LogoRuntime.toFloat(a));
  }

  /**
   * Roll left by the given angle.
   */
  public static void LEFTROLL(Object a)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).leftRoll(LogoRuntime.toFloat(a));
  }

  /**
   * Roll right by the given angle.
   */
  public static void RIGHTROLL(Object a)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).rightRoll(LogoRuntime.toFloat(a));
  }

  /**
   * Lift pen off the ground to prevent trail drawing.
   */
  public static void PENUP()
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).getPen().up();
  }

  /**
   * Put pen on the ground to allow trail drawing.
   */
  public static void PENDOWN()
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).getPen().down();
  }

  /**
   * Get the first active turtle. If no active turtle has been set the
   * ASK() call makes the default turtle active. 
   */
  private static Turtle getFirstActiveTurtle()
  {
    int nTurtles = activeTurtleNames.size();
    // An empty active set falls back to the default turtle, so there is always a turtle to read
    // from.
    if (nTurtles <= 0) ASK(DEFAULT_TURTLE_NAME); 
    return getTurtle(activeTurtleNames.get(0));
  }

  /**
   * Get the position of the first active turtle.
   */
  public static VECTOR3 POS()
  {
    return new VECTOR3(getFirstActiveTurtle().getPosition());
  }

  /**
   * Get the X-coordinate position of the first active turtle.
   */
  public static float POSX()
  {
    return getFirstActiveTurtle().getPosition().getX();
  }

  /**
   * Get the y-cordinate position of the first active turtle.
   */
  public static float POSY()
  {
    return getFirstActiveTurtle().getPosition().getY();
  }

  /**
   * Get the z-coordinate position of the first active turtle.
   */
  public static float POSZ()
  {
    return getFirstActiveTurtle().getPosition().getZ();
  }

  /**
   * Set the position of the current turtle.
   */
  public static void SETPOS(Object x, Object y, Object z)
  {
    Vector3f pos = new Vector3f(LogoRuntime.toFloat(x),
                                LogoRuntime.toFloat(y),
                                LogoRuntime.toFloat(z));
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(activeTurtleNames.get(i)).setPosition(pos);
  }

  /**
   * Set the x-coordinate position of the current turtle.
   */
  public static void SETPOSX(Object x)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
    {
      Turtle t = getTurtle(activeTurtleNames.get(i));
      // The vector read here keeps the other two coordinates; only one coordinate is replaced
      // before it is set back.
      Vector3f pos = t.getPosition();
      pos.setX(LogoRuntime.toFloat(x));
      t.setPosition(pos);
    }
  }

  /**
   * Set the y-coordinate position of the current turtle.
   */
  public static void SETPOSY(Object y)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
    {
      Turtle t = getTurtle(activeTurtleNames.get(i));
      Vector3f pos = t.getPosition();
      pos.setY(LogoRuntime.toFloat(y));
      t.setPosition(pos);
    }
  }

  /**
   * Set the z-coordinate position of the current turtle.
   */
  public static void SETPOSZ(Object z)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
    {
      Turtle t = getTurtle(activeTurtleNames.get(i));
      Vector3f pos = t.getPosition();
      pos.setZ(LogoRuntime.toFloat(z));
      t.setPosition(pos);
    }
  }

  /**
   * Clear all turtle trails.
   */
  public static void clearTrails()
  {
    // Unlike clearTrail, this goes through getTurtle, so a known name that has no turtle yet gets
    // one created.
    int nTurtles = knownTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
      getTurtle(knownTurtleNames.get(i)).clearAllTrails();
  }

  /**
   * Clear turtle trails associated with the current procedure call.
   */
  public static void clearTrail(ProcedureCall pc)
  {
    int nTurtles = activeTurtleNames.size();
    for (int i=0; i<nTurtles; i++)
    {
      Turtle turtle = getTurtle0(activeTurtleNames.get(i));
      if (turtle != null) turtle.clearTrails(pc);
    }
  }

  /**
   * Add a listener for trail events.
   */
  public static void addTrailListener(TrailListener l)
  {
    synchronized (trailListeners)
    {
      // The listener is stored for turtles created later and is also attached to the turtles that
      // already exist.
      trailListeners.add(l);
    }
    int n = knownTurtleNames.size();
    for (int i=0; i<n; i++)
    {
      Turtle turtle = getTurtle0(knownTurtleNames.get(i));
      if (turtle != null) turtle.addTrailListener(l);
    }
  }

  /**
   * Remove a trail listener.
   */
  public static void removeTrailListener(TrailListener l)
  {
    synchronized (trailListeners)
    {
      int i = trailListeners.indexOf(l);
      if (i >= 0) trailListeners.remove(i);
    }
    int n = knownTurtleNames.size();
    for (int i=0; i<n; i++)
    {
      Turtle turtle = getTurtle0(knownTurtleNames.get(i));
      if (turtle != null) turtle.removeTrailListener(l);
    }
  }

  /**
   * Get the state (location and orientation) of the active turtles.
   */
  public static HashMap<String, TurtleState> getState()
  {
    // Only active turtles are reported. A turtle not yet created is reported at the origin with
    // the identity quaternion (0, 0, 0, 1).
    int nTurtles = activeTurtleNames.size();
    HashMap<String, TurtleState> state = new HashMap<String, TurtleState>();
    for (int i=0; i<nTurtles; i++)
    {
      String name = activeTurtleNames.get(i);
      Turtle turtle = getTurtle0(name);
      Vector3f location;
      Quaternion orientation;
      if (turtle != null)
      {
        location = turtle.getPosition();
        orientation = turtle.getOrientation();
      }
      else
      {
        location = new Vector3f(0, 0, 0);
        orientation = new Quaternion(0, 0, 0, 1);
      }
      state.put(name, new TurtleState(location, orientation));
    }
    return state;
  }

  /**
   * Set the current state of turtles from a previously retrieved state
   * (see {@link TURTLE#getState()}).
   */
  public static void setState(HashMap<String, TurtleState> state)
  {
    ArrayList<String> names = new ArrayList<String>();
    for (String name : state.keySet())
      names.add(name);
    // The list is passed as a single argument, so ASK takes the ArrayList branch and exactly the
    // saved names become active, in the map's key order.
    ASK(names);
    int n = names.size();
    for (int i=0; i<n; i++)
    {
      String name = names.get(i);
      Turtle turtle = getTurtle0(name);
      // Saved names whose turtle does not exist yet are activated but not created.
      if (turtle != null)
      {
        TurtleState ts = state.get(name);
        turtle.setPosition(ts.location);
        turtle.setOrientation(ts.orientation);
      }
    }
  }

  /**
   * Cleanup the state created for the turtles of this program 
   */
  public static void dispose()
  {
    // Removes only the turtles created in the scene, then forgets every name. Afterwards nothing
    // is active until the next ASK or getter.
    int n = knownTurtleNames.size();
    for (int i=0; i<n; i++)
    {
      String name = knownTurtleNames.get(i);
      Turtle turtle = getTurtle0(name);
      if (turtle != null)
      {
        try
        {
          SCENE.getScene().removeTurtle(name);
        }
        catch (Scene.NoSuchNameException e)
        {
          e.printStackTrace();
        }
      }
    }
    knownTurtleNames.clear();
    activeTurtleNames.clear();
    knownTurtles.clear();
  }
}

package gr.cydetro.jme;

import com.jme.bounding.BoundingVolume;
import com.jme.intersection.BoundingPickResults;
import com.jme.intersection.PickData;
import com.jme.intersection.PickResults;
import com.jme.light.DirectionalLight;
import com.jme.math.Ray;
import com.jme.math.Vector2f;
import com.jme.math.Vector3f;
import com.jme.renderer.Camera;
import com.jme.renderer.ColorRGBA;
import com.jme.renderer.Renderer;
import com.jme.scene.Geometry;
import com.jme.scene.Node;
import com.jme.scene.Skybox;
import com.jme.scene.Spatial;
import com.jme.scene.shape.AxisRods;
import com.jme.scene.shape.Box;
import com.jme.scene.state.LightState;
import com.jme.scene.state.WireframeState;
import com.jme.util.TextureManager;
import com.jmex.physics.PhysicsSpace;

import gr.cydetro.machinelab.SelectionEvent;
import gr.cydetro.machinelab.SelectionListener;
import gr.cydetro.machinelab.gui.SkyBoxThemes;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.solids.Solid;
import gr.cydetro.machinelab.turtle.Turtle;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;

import java.awt.Canvas;
import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The 3D scene of a {@link JMEApp}: its root node, camera, light, renderer
 * and physics space, the turtles and solids placed in it, the selected solid
 * and the display options (grid, axes, background, skybox, shadows).
 * <br><br>
 * Changes asked from other threads are carried out on the frame loop thread
 * (through {@link MLApp#executeAndWait(Runnable)}) while the loop runs. A
 * scene is saved with its camera, light, solids and options; the rest is
 * rebuilt by the scene it is loaded into.
 */
public class Scene implements Serializable
{
  private static final long serialVersionUID = 1234L;

  /**
   * Thrown when a turtle or solid is added under a name already in the scene.
   */
  public static class DuplicateNameException extends Exception
  {
    private static final long serialVersionUID = 1234L;

    public DuplicateNameException(String name)
    {
      super(name);
    }
  }

  /**
   * Thrown when no turtle or solid of the given name is in the scene.
   */
  public static class NoSuchNameException extends Exception
  {
    private static final long serialVersionUID = 1234L;

    public NoSuchNameException(String name)
    {
      super(name);
    }
  }

  /**
   * Distance of the preset cameras from the origin.
   */
  private static final float CAMERA_DISTANCE = 20f;

  /**
   * Half the side of the grid, in scene units (one line per unit).
   */
  private static final int GRID_SIZE = 10;

  /**
   * File names of the six skybox textures in a theme's folder, in the order
   * of the skybox sides.
   */
  private static final String[] SKYBOX_SIDES = {"north", "south", "east", "west", "up", "down"};

  transient JMEApp app;

  transient Canvas canvas;

  transient Renderer renderer;

  transient PhysicsSpace physicsSpace;

  transient Node rootNode;

  transient Skybox skybox;

  private transient LightState lightState;

  private transient Node grid;

  private transient AxisRods axes;

  private transient Box selectionBound;

  private transient Map<String, Turtle> turtles = new HashMap<String, Turtle>();

  private transient List<SelectionListener> selectionListeners = new ArrayList<SelectionListener>();

  private transient Solid selectedSolid;

  private transient Solid previousSelectedSolid;

  /**
   * Frame of the main camera kept while the external camera is in use.
   */
  private transient Vector3f[] mainCameraFrame;

  private Camera camera;

  private DirectionalLight light;

  private Map<String, Solid> solids = new LinkedHashMap<String, Solid>();

  private AzimuthHeight cameraAngles = new AzimuthHeight();

  private AzimuthHeight lightAngles = new AzimuthHeight();

  private boolean shadows = false;

  private boolean sphericalCameraMode = false;

  private boolean gridVisible = true;

  private boolean axesVisible = true;

  private SkyBoxThemes skyboxPath = SkyBoxThemes.values()[0];

  /**
   * Creates the scene of app around its renderer, camera and physics space.
   */
  Scene(JMEApp app, Renderer renderer, Camera camera, PhysicsSpace physicsSpace)
  {
    this.app = app;
    this.renderer = renderer;
    this.camera = camera;
    this.physicsSpace = physicsSpace;
    rootNode = new Node("rootNode");
  }

  /**
   * Builds the light, grid, axes, skybox and selection bound, and sets the
   * camera from above (camera 1, where the gyroscope starts and where a new
   * scene puts it) with the light shining from above.
   */
  void initialize()
  {
    runOnFrame(new Runnable()
    {
      public void run()
      {
        light = new DirectionalLight();
        light.setDiffuse(new ColorRGBA(1f, 1f, 1f, 1f));
        light.setAmbient(new ColorRGBA(0.5f, 0.5f, 0.5f, 1f));
        light.setEnabled(true);
        lightState = renderer.createLightState();
        lightState.setEnabled(true);
        lightState.attach(light);
        rootNode.setRenderState(lightState);
        lightAngles.setAngles(-Math.PI / 2, Math.PI / 2);
        light.setDirection(toSceneDirection(lightAngles));

        grid = new Node("grid");
        for (int i = -GRID_SIZE; i <= GRID_SIZE; i++)
        {
          grid.attachChild(new Box("gridX" + i, new Vector3f(0, 0, i), GRID_SIZE, 0.01f, 0.01f));
          grid.attachChild(new Box("gridZ" + i, new Vector3f(i, 0, 0), 0.01f, 0.01f, GRID_SIZE));
        }
        axes = new AxisRods("axes", true, GRID_SIZE / 2f);
        skybox = new Skybox("skybox", 500f, 500f, 500f);

        selectionBound = new Box("selectionBound", new Vector3f(0, 0, 0), 1f, 1f, 1f);
        WireframeState wire = renderer.createWireframeState();
        wire.setEnabled(true);
        selectionBound.setRenderState(wire);

        setGridVisible(gridVisible);
        setAxesVisible(axesVisible);
        switchToCamera(1);
        rootNode.updateRenderState();
      }
    });
  }

  /**
   * Runs code on the frame loop thread and waits for it, or runs it here
   * when this is that thread or no frame loop runs the MLApp.
   */
  private void runOnFrame(final Runnable code)
  {
    if (app != null && app.isMLAppLoopRunning())
    {
      // A failure is caught here and rethrown to the caller, since the waiting thread is only woken when the code ends.
      final RuntimeException[] failure = new RuntimeException[1];
      MLApp.getInstance().executeAndWait(new Runnable()
      {
        public void run()
        {
          try
          {
            code.run();
          }
          catch (RuntimeException e)
          {
            failure[0] = e;
          }
        }
      });
      if (failure[0] != null) throw failure[0];
    }
    else code.run();
  }

  public Renderer getRenderer()
  {
    return renderer;
  }

  public Camera getCamera()
  {
    return camera;
  }

  public PhysicsSpace getPhysicsSpace()
  {
    return physicsSpace;
  }

  public Node getRootNode()
  {
    return rootNode;
  }

  // ----- Turtles ----- //

  /**
   * Creates a turtle of the given name on the root node.
   */
  public Turtle createTurtle(String name) throws DuplicateNameException
  {
    if (turtles.containsKey(name)) throw new DuplicateNameException(name);
    Turtle turtle = new Turtle(rootNode, name);
    turtle.setActiveCamera(camera);
    turtles.put(name, turtle);
    return turtle;
  }

  /**
   * Removes the turtle of the given name, with its trails, from the scene.
   */
  public void removeTurtle(String name) throws NoSuchNameException
  {
    final Turtle turtle = turtles.remove(name);
    if (turtle == null) throw new NoSuchNameException(name);
    runOnFrame(new Runnable()
    {
      public void run()
      {
        turtle.dispose();
      }
    });
  }

  public Map<String, Turtle> getMapOfCreatedTurtles()
  {
    return turtles;
  }

  public void setMapOfCreatedTurtles(Map<String, Turtle> turtles)
  {
    this.turtles = turtles;
  }

  // ----- Solids ----- //

  /**
   * Adds a solid to the scene under its name.
   */
  public void addSolid(final Solid solid) throws DuplicateNameException
  {
    if (findSolid(solid.getName()) != null) throw new DuplicateNameException(solid.getName());
    runOnFrame(new Runnable()
    {
      public void run()
      {
        Solid displaced = solids.put(solid.getName(), solid);
        // A solid renamed since it was added is filed again under its current name,
        // or under that name with primes if another solid holds that key.
        if (displaced != null)
        {
          String key = displaced.getName();
          while (solids.containsKey(key)) key += "'";
          solids.put(key, displaced);
        }
        rootNode.attachChild(solid.getNode());
        rootNode.updateRenderState();
      }
    });
  }

  /**
   * Returns the solid now named name (a solid may be renamed after it was
   * added), or null.
   */
  private Solid findSolid(String name)
  {
    for (Solid solid : solids.values())
    {
      if (name.equals(solid.getName())) return solid;
    }
    return null;
  }

  public Solid getSolid(String name) throws NoSuchNameException
  {
    Solid solid = findSolid(name);
    if (solid == null) throw new NoSuchNameException(name);
    return solid;
  }

  /**
   * Removes the solid of the given name from the scene. A selected solid is
   * no longer selected.
   */
  public void removeSolid(String name) throws NoSuchNameException
  {
    final Solid solid = findSolid(name);
    if (solid == null) throw new NoSuchNameException(name);
    if (solid == selectedSolid) setSelectedSolid(null);
    runOnFrame(new Runnable()
    {
      public void run()
      {
        solids.values().remove(solid);
        solid.dispose(rootNode);
        updateSelectionBound();
      }
    });
  }

  public Map<String, Solid> getMapOfCreatedSolids()
  {
    return solids;
  }

  /**
   * Adds the given solids (e.g. those of a loaded scene) to this scene.
   */
  public void loadSolids(final Map<String, Solid> loaded)
  {
    runOnFrame(new Runnable()
    {
      public void run()
      {
        for (Map.Entry<String, Solid> entry : loaded.entrySet())
        {
          Solid displaced = solids.put(entry.getKey(), entry.getValue());
          if (displaced != null && displaced != entry.getValue()) displaced.dispose(rootNode);
        }
        for (Solid solid : loaded.values())
          rootNode.attachChild(solid.getNode());
        rootNode.updateRenderState();
      }
    });
  }

  /**
   * Removes every solid from the scene. Turtles and their trails stay.
   */
  public void clearScene()
  {
    selectedSolid = null;
    runOnFrame(new Runnable()
    {
      public void run()
      {
        ArrayList<Solid> removed = new ArrayList<Solid>(solids.values());
        solids.clear();
        for (Solid solid : removed)
          solid.dispose(rootNode);
        updateSelectionBound();
      }
    });
  }

  // ----- Selection ----- //

  public Solid getSelectedSolid()
  {
    return selectedSolid;
  }

  public Solid getPreviousSelectedSolid()
  {
    return previousSelectedSolid;
  }

  /**
   * Selects a solid (null selects none), shows its bound and tells the
   * selection listeners.
   */
  public void setSelectedSolid(Solid solid)
  {
    previousSelectedSolid = selectedSolid;
    selectedSolid = solid;
    updateSelectionBound();
    SelectionEvent e = new SelectionEvent(this);
    ArrayList<SelectionListener> listeners;
    synchronized (selectionListeners)
    {
      listeners = new ArrayList<SelectionListener>(selectionListeners);
    }
    for (SelectionListener l : listeners)
      l.selectionEventReceived(e);
  }

  public void addSelectionListener(SelectionListener l)
  {
    synchronized (selectionListeners)
    {
      selectionListeners.add(l);
    }
  }

  public void removeSelectionListener(SelectionListener l)
  {
    synchronized (selectionListeners)
    {
      selectionListeners.remove(l);
    }
  }

  /**
   * Fits the selection box to the current extent and position of the
   * selected solid, or hides it when no solid is selected.
   */
  public void updateSelectionBound()
  {
    runOnFrame(new Runnable()
    {
      public void run()
      {
        Solid solid = selectedSolid;
        if (solid == null)
        {
          rootNode.detachChild(selectionBound);
          return;
        }
        solid.getNode().updateGeometricState(0f, true);
        Vector3f extent = solid.getExtent();
        BoundingVolume bound = solid.getMesh().getWorldBound();
        selectionBound.setLocalScale(extent == null ? new Vector3f(1f, 1f, 1f) : new Vector3f(extent));
        selectionBound.setLocalTranslation(bound == null ? solid.getPosition() : new Vector3f(bound.getCenter()));
        if (!rootNode.hasChild(selectionBound)) rootNode.attachChild(selectionBound);
        rootNode.updateRenderState();
      }
    });
  }

  // ----- Picking ----- //

  /**
   * Picks at a point of the canvas (AWT coordinates, y down): selects the
   * nearest solid hit, or none, and lets every turtle check the picked
   * geometries for its trails.
   */
  void pick(int x, int y, int canvasHeight)
  {
    Vector2f screen = new Vector2f(x, canvasHeight - y);
    Vector3f near = camera.getWorldCoordinates(screen, 0f);
    Vector3f far = camera.getWorldCoordinates(screen, 1f);
    Ray ray = new Ray(near, far.subtract(near).normalizeLocal());
    PickResults results = new BoundingPickResults();
    results.setCheckDistance(true);
    rootNode.findPick(ray, results);

    List<PickData> picks = new ArrayList<PickData>();
    Solid nearest = null;
    float nearestDistance = Float.MAX_VALUE;
    for (int i = 0; i < results.getNumber(); i++)
    {
      PickData pick = results.getPickData(i);
      picks.add(pick);
      Solid solid = solidOf(pick.getTargetMesh().getParentGeom());
      if (solid != null && pick.getDistance() < nearestDistance)
      {
        nearest = solid;
        nearestDistance = pick.getDistance();
      }
    }
    if (nearest != null || selectedSolid != null) setSelectedSolid(nearest);
    for (Turtle turtle : new ArrayList<Turtle>(turtles.values()))
      turtle.checkForTrailSelection(picks);
  }

  /**
   * Returns the solid whose mesh or handle is the given geometry, or null.
   */
  private Solid solidOf(Geometry geometry)
  {
    for (Solid solid : solids.values())
    {
      if (geometry == solid.getMesh() || geometry.getParent() == solid.getNode()) return solid;
    }
    return null;
  }

  // ----- Cameras ----- //

  /**
   * Turns the gyroscope's angles into a scene direction: the height lifts
   * the direction out of the horizontal xz plane, and a positive height
   * looks down (azimuth -PI/2 and height 0 look along -z).
   */
  private static Vector3f toSceneDirection(AzimuthHeight angles)
  {
    double a = angles.getAzimuth();
    double h = angles.getHeight();
    return new Vector3f((float) (Math.cos(h) * Math.cos(a)), (float) -Math.sin(h), (float) (Math.cos(h) * Math.sin(a)));
  }

  /**
   * Places the camera at location looking along direction, with the world's
   * y axis up (the -z axis when looking straight down).
   */
  private void setCameraFrame(Vector3f location, Vector3f direction)
  {
    Vector3f dir = direction.normalize();
    Vector3f worldUp = Math.abs(dir.y) > 0.999f ? new Vector3f(0, 0, dir.y) : new Vector3f(0, 1, 0);
    Vector3f left = worldUp.cross(dir).normalizeLocal();
    Vector3f up = dir.cross(left).normalizeLocal();
    camera.setFrame(location, left, up, dir);
    camera.update();
  }

  /**
   * Switches to a preset camera looking at the origin: 1 from above, 2 from
   * the +x side, 3 from the front (+z).
   */
  public void switchToCamera(int number)
  {
    final AzimuthHeight angles = new AzimuthHeight();
    if (number == 1) angles.setAngles(-Math.PI / 2, Math.PI / 2);
    else if (number == 2) angles.setAngles(-Math.PI, 0);
    else angles.setAngles(-Math.PI / 2, 0);
    cameraAngles = angles;
    mainCameraFrame = null;
    runOnFrame(new Runnable()
    {
      public void run()
      {
        Vector3f dir = toSceneDirection(angles);
        setCameraFrame(dir.mult(-CAMERA_DISTANCE), dir);
      }
    });
  }

  /**
   * Moves the camera out to a corner of the scene looking at the origin, or
   * back to where it was.
   */
  public void changeToExternalCamera(final boolean enabled)
  {
    runOnFrame(new Runnable()
    {
      public void run()
      {
        if (enabled && mainCameraFrame == null)
        {
          mainCameraFrame = new Vector3f[] {new Vector3f(camera.getLocation()), new Vector3f(camera.getDirection())};
          Vector3f location = new Vector3f(CAMERA_DISTANCE, CAMERA_DISTANCE, CAMERA_DISTANCE);
          setCameraFrame(location, location.negate());
        }
        else if (!enabled && mainCameraFrame != null)
        {
          setCameraFrame(mainCameraFrame[0], mainCameraFrame[1]);
          mainCameraFrame = null;
        }
      }
    });
  }

  public boolean isChangedToExternalCamera()
  {
    return mainCameraFrame != null;
  }

  /**
   * In spherical mode a new camera direction moves the camera around the
   * origin, keeping its distance and looking at the origin; otherwise the
   * camera turns where it stands.
   */
  public void setSphericalCameraMode(boolean spherical)
  {
    sphericalCameraMode = spherical;
  }

  /**
   * Points the camera in the gyroscope's new direction.
   */
  public void cameraDirectionChanged(GyroscopeStatusChangedEvent e)
  {
    final AzimuthHeight angles = new AzimuthHeight();
    angles.setAngles(e.getAzimuthAngle(), e.getHeightAngle());
    runOnFrame(new Runnable()
    {
      public void run()
      {
        Vector3f dir = toSceneDirection(angles);
        if (sphericalCameraMode) setCameraFrame(dir.mult(-camera.getLocation().length()), dir);
        else setCameraFrame(camera.getLocation(), dir);
      }
    });
  }

  /**
   * The gyroscope is looked at from a new direction: the camera looks at the
   * origin from that direction too.
   */
  public void cameraViewDirectionChanged(GyroscopeStatusChangedEvent e)
  {
    final AzimuthHeight angles = new AzimuthHeight();
    angles.setAngles(e.getAzimuthAngle(), e.getHeightAngle());
    runOnFrame(new Runnable()
    {
      public void run()
      {
        Vector3f dir = toSceneDirection(angles);
        setCameraFrame(dir.mult(-camera.getLocation().length()), dir);
      }
    });
  }

  /**
   * Points the light in the gyroscope's new direction.
   */
  public void lightDirectionChanged(GyroscopeStatusChangedEvent e)
  {
    AzimuthHeight angles = new AzimuthHeight();
    angles.setAngles(e.getAzimuthAngle(), e.getHeightAngle());
    setLightDirection(toSceneDirection(angles));
  }

  /**
   * The gyroscope is looked at from a new direction while it shows the
   * light: the camera looks at the origin from that direction.
   */
  public void lightViewDirectionChanged(GyroscopeStatusChangedEvent e)
  {
    cameraViewDirectionChanged(e);
  }

  private void setLightDirection(final Vector3f direction)
  {
    runOnFrame(new Runnable()
    {
      public void run()
      {
        light.setDirection(direction);
        lightState.setNeedsRefresh(true);
      }
    });
  }

  public Vector3f getMainCameraDirection()
  {
    return camera.getDirection();
  }

  public Vector3f getLightDirection()
  {
    return light.getDirection();
  }

  /**
   * Keeps the gyroscope angles of the camera direction (saved with the
   * scene); the camera itself is turned by cameraDirectionChanged or
   * loadCamera.
   */
  public void setMainCameraAsAngles(AzimuthHeight angles)
  {
    cameraAngles = angles;
  }

  public AzimuthHeight getMainCameraDirectionAsAngles()
  {
    return cameraAngles;
  }

  /**
   * Keeps the gyroscope angles of the light and points the light that way.
   */
  public void setLightAsAngles(AzimuthHeight angles)
  {
    lightAngles = angles;
    setLightDirection(toSceneDirection(angles));
  }

  public AzimuthHeight getLightDirectionAsAngles()
  {
    return lightAngles;
  }

  /**
   * Moves the camera to the place and direction of the given one (e.g. the
   * camera of a loaded scene).
   */
  public void loadCamera(final Camera saved)
  {
    mainCameraFrame = null;
    runOnFrame(new Runnable()
    {
      public void run()
      {
        camera.setFrame(saved.getLocation(), saved.getLeft(), saved.getUp(), saved.getDirection());
        camera.update();
      }
    });
  }

  // ----- Display options ----- //

  /**
   * Makes the light cast shadows or not.
   */
  public void enableShadows(final boolean enabled)
  {
    shadows = enabled;
    runOnFrame(new Runnable()
    {
      public void run()
      {
        light.setShadowCaster(enabled);
        lightState.setNeedsRefresh(true);
      }
    });
  }

  public boolean hasShadow()
  {
    return shadows;
  }

  public void setGridVisible(boolean visible)
  {
    gridVisible = visible;
    showOnRoot(grid, visible);
  }

  public boolean isGridVisible()
  {
    return gridVisible;
  }

  public void setAxesVisible(boolean visible)
  {
    axesVisible = visible;
    showOnRoot(axes, visible);
  }

  public boolean isAxesVisible()
  {
    return axesVisible;
  }

  /**
   * Attaches a part of the scene to the root node or detaches it.
   */
  private void showOnRoot(final Spatial part, final boolean visible)
  {
    runOnFrame(new Runnable()
    {
      public void run()
      {
        if (!visible) rootNode.detachChild(part);
        else if (!rootNode.hasChild(part))
        {
          rootNode.attachChild(part);
          rootNode.updateRenderState();
        }
      }
    });
  }

  public void setCanvasBackgroundColor(Color color)
  {
    final ColorRGBA background = new ColorRGBA(color.getRed() / 255f, color.getGreen() / 255f,
      color.getBlue() / 255f, 1f);
    if (canvas != null) canvas.setBackground(color);
    runOnFrame(new Runnable()
    {
      public void run()
      {
        renderer.setBackgroundColor(background);
      }
    });
  }

  public void setSkyboxPath(SkyBoxThemes theme)
  {
    skyboxPath = theme;
  }

  public SkyBoxThemes getSkyboxPath()
  {
    return skyboxPath;
  }

  /**
   * Puts the six textures of a theme (north, south, east, west, up, down .png
   * in the theme's folder) on the skybox.
   */
  public void loadSkyboxTextures(final SkyBoxThemes theme)
  {
    runOnFrame(new Runnable()
    {
      public void run()
      {
        for (int side = 0; side < SKYBOX_SIDES.length; side++)
        {
          skybox.setTexture(side, TextureManager.loadTexture(
            Scene.class.getResource(theme.getPath() + SKYBOX_SIDES[side] + ".png"), 2, 1));
        }
        skybox.updateRenderState();
      }
    });
  }

  /**
   * Shows the skybox around the camera, or hides it.
   */
  public void enableSkybox(boolean enabled)
  {
    showOnRoot(skybox, enabled);
  }
}

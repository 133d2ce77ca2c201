package gr.cydetro.jme;

import com.jme.renderer.Camera;
import com.jme.renderer.Renderer;
import com.jme.system.DisplaySystem;
import com.jmex.physics.PhysicsSpace;

import gr.cydetro.machinelab.logoruntime.MLApp;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hosts a 3D {@link Scene} in an AWT canvas and runs its frame loop: a thread
 * that calls the loop's setup() once and then, about 60 times a second, the
 * loop's update(), the scene's update, the loop's render() and the drawing of
 * the scene. A mouse click on the canvas picks in the scene.
 */
public class JMEApp
{
  /**
   * Frames per second the frame loop aims at.
   */
  private static final int FRAME_RATE = 60;

  /**
   * The frame loop thread. Once stopped it cannot run again; a new one takes
   * its place (see {@link JMEApp#setRepaintThread(RepaintCanvasThread)}).
   */
  public class RepaintCanvasThread extends Thread
  {
    private volatile boolean running = true;

    public RepaintCanvasThread()
    {
      super("JME repaint canvas thread");
      setDaemon(true);
    }

    @Override
    public void run()
    {
      loop.setup();
      long frameTime = 1000 / FRAME_RATE;
      long last = System.currentTimeMillis();
      while (running)
      {
        long now = System.currentTimeMillis();
        // A failure in one frame is reported and the next frame runs.
        try
        {
          frame((now - last) / 1000f);
        }
        catch (Throwable th)
        {
          th.printStackTrace();
        }
        last = now;
        canvas.repaint();
        long wait = frameTime - (System.currentTimeMillis() - now);
        try
        {
          Thread.sleep(wait > 1 ? wait : 1);
        }
        catch (InterruptedException e)
        {
          running = false;
        }
      }
    }

    void stopRendering()
    {
      running = false;
    }
  }

  private final JMELoop loop;

  private Scene scene;

  private Canvas canvas;

  private RepaintCanvasThread repaintThread;

  /**
   * Guards the camera and renderer between drawing and resizing.
   */
  private final Object renderLock = new Object();

  /**
   * Creates the scene (root node, camera, renderer, physics space) and the
   * canvas of the given size, and starts the frame loop.
   */
  public JMEApp(JMELoop loop, int width, int height)
  {
    this.loop = loop;
    Renderer renderer = DisplaySystem.getDisplaySystem().getRenderer();
    renderer.reinit(width, height);
    Camera camera = renderer.createCamera(width, height);
    camera.setFrustumPerspective(45f, (float) width / height, 1f, 1000f);
    renderer.setCamera(camera);
    scene = new Scene(this, renderer, camera, PhysicsSpace.create());

    canvas = new Canvas();
    canvas.setSize(width, height);
    canvas.setPreferredSize(new Dimension(width, height));
    canvas.setBackground(Color.GRAY);
    scene.canvas = canvas;
    canvas.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(final MouseEvent e)
      {
        final int h = canvas.getHeight();
        Runnable pick = new Runnable()
        {
          public void run()
          {
            scene.pick(e.getX(), e.getY(), h);
          }
        };
        // Picking tells listeners that may wait for the AWT thread, so it is not waited for.
        if (isMLAppLoopRunning()) MLApp.getInstance().executeLater(pick);
        else pick.run();
      }
    });
    canvas.addComponentListener(new ComponentAdapter()
    {
      @Override
      public void componentResized(ComponentEvent e)
      {
        resize(canvas.getWidth(), canvas.getHeight());
      }
    });

    repaintThread = new RepaintCanvasThread();
    repaintThread.start();
  }

  /**
   * Fills the scene with its light, grid, axes and cameras. The callers pass
   * null; a loaded scene is brought in with Scene.loadCamera and loadSolids.
   */
  public void initializeScene(Scene savedScene)
  {
    scene.initialize();
  }

  public Scene getScene()
  {
    return scene;
  }

  public Canvas getCanvas()
  {
    return canvas;
  }

  /**
   * One frame: the loop's update, the scene's update (physics, transforms),
   * the loop's render and the drawing of the scene.
   */
  private void frame(float tpf)
  {
    loop.update();
    scene.physicsSpace.update(tpf);
    if (scene.skybox != null) scene.skybox.setLocalTranslation(scene.getCamera().getLocation());
    scene.rootNode.updateGeometricState(tpf, true);
    loop.render();
    Renderer renderer = scene.renderer;
    synchronized (renderLock)
    {
      renderer.clearBuffers();
      renderer.draw(scene.rootNode);
      renderer.displayBackBuffer();
    }
  }

  /**
   * Fits the camera's view to a new canvas size, so that a click picks what
   * is drawn under it.
   */
  private void resize(int width, int height)
  {
    if (width <= 0 || height <= 0) return;
    synchronized (renderLock)
    {
      Camera camera = scene.getCamera();
      camera.resize(width, height);
      camera.setFrustumPerspective(45f, (float) width / height, 1f, 1000f);
      camera.update();
      scene.renderer.reinit(width, height);
    }
  }

  /**
   * Whether the frame loop runs the MLApp, so that code can be handed to it.
   */
  boolean isMLAppLoopRunning()
  {
    RepaintCanvasThread thread = repaintThread;
    return loop == MLApp.getInstance() && thread != null && thread.isAlive() && thread.running;
  }

  /**
   * Stops the frame loop and waits for its last frame to end (unless called
   * from the frame loop itself).
   */
  public void stopCanvasUpdateThread()
  {
    RepaintCanvasThread thread = repaintThread;
    if (thread == null) return;
    thread.stopRendering();
    if (thread != Thread.currentThread())
    {
      try
      {
        thread.join();
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
  }

  public RepaintCanvasThread getRepaintThread()
  {
    return repaintThread;
  }

  /**
   * Makes the given thread the frame loop. A thread that has stopped (or
   * none) is replaced by a new one, which starts rendering again.
   */
  public void setRepaintThread(RepaintCanvasThread thread)
  {
    if (thread != repaintThread) stopCanvasUpdateThread();
    if (thread == null || !thread.isAlive())
    {
      thread = new RepaintCanvasThread();
      thread.start();
    }
    repaintThread = thread;
  }
}

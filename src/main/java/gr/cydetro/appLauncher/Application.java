/*
 * Launches a Java application by loading a named class through a supplied class loader and calling
 * one of its main methods by reflection, optionally showing a splash image meanwhile. Before
 * launching, launch probes a local socket port. A successful connection is taken to mean an
 * instance is already running; that suppresses the splash and makes launch prefer a main(String[],
 * Window, boolean) overload. Otherwise it falls back to main(String[], Window) and then to
 * main(String[]). Registered listeners are told just before main is invoked and again after it
 * returns normally, and the splash is disposed whichever way invocation ends.
 */
package gr.cydetro.appLauncher;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class Application
{
  String mainClassName = null;
  String[] arguments = null;
  /**
   * Holds ApplicationListener objects without duplicates; the list is untyped, so the fire methods
   * cast each element.
   */
  ArrayList applicationListeners = new ArrayList();
  /**
   * Port of a local socket server; -1 turns off both the probe in launch and
   * sendMessageToAppSocketServer.
   */
  int appSocketServerPort = -1;

  /**
   * @param arguments the arguments that will be passed to the main method.
   */
  public Application(String mainMethodClassName, String[] arguments, int appSocketServerPort)
  {
    this.mainClassName = mainMethodClassName;
    this.arguments = arguments;
    this.appSocketServerPort = appSocketServerPort;
  }

  /**
   * Opens a TCP connection to the loopback address on appSocketServerPort, writes msg plus a line
   * separator when msg is non-null, and closes. A refused or failed connection surfaces as
   * IOException, which launch uses as its liveness test.
   */
  void sendMessageToAppSocketServer(String msg) throws IOException
  {
    if (appSocketServerPort == -1)
    {
      return;
    }

    Socket socket = new Socket("127.0.0.1", appSocketServerPort);
    // Auto-flush is on, so println sends the line before the stream is closed.
    PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
    if (msg != null)
    {
      out.println(msg);
    }

    out.close();
    socket.close();
  }

   /**
    * Returns true once the chosen main has returned normally, and false after a launch error has
    * been shown in a dialog. It runs on the calling thread and blocks while main runs.
    */
   public boolean launch(
       ClassLoader classLoader,
       File splashIconFile)
   {
    // Setting the context loader lets code in the launched application that consults the context
    // class loader find classes through classLoader.
    Thread.currentThread().setContextClassLoader(classLoader);

    boolean appSocketServerUp =  false;
    if (appSocketServerPort != -1)
    {
      try
      {
        // A connection that succeeds counts as proof the server is running; an IOException leaves
        // appSocketServerUp false.
        sendMessageToAppSocketServer("test");
        appSocketServerUp = true;
      }
      catch (IOException exc)
      {
        // ignore
      }

      System.out.println("appSocketServerUp: " + appSocketServerUp);
    }
    Window splashWindow = null;

    // No splash is shown when another instance answered the probe, so splashWindow is null for any
    // main invoked in that case.
    if (splashIconFile != null && !appSocketServerUp)
    {
      splashWindow = new SplashWindow(splashIconFile, null);
    }

    // arguments must be non-null, otherwise this loop throws NullPointerException.
    for (int i = 0; i < arguments.length; i++)
    {
      System.out.println("argument: " + arguments[i]);
    }

    try
    {
      boolean mainWithWindowArgFound = false;
      boolean mainWidthWindowAndBooleanArgFound = false;
      Method mainMethod = null;


      if (appSocketServerUp) // if appSocket server is up, it means that the application is already running thats why
        // we look first in the list of methods for a main method with a boolean argument
      {
        mainMethod = getMainMethodWithWindowAndAppSocketServerStartedBooleanArg(
            mainClassName, classLoader);

        if (mainMethod != null)
        {
          fireApplicationStarted();
          // For a static main the target object is ignored; the Boolean is unwrapped to match the
          // primitive boolean parameter.
          mainMethod.invoke(this, new Object[]
              {
              arguments, splashWindow, new Boolean(appSocketServerUp)
          });
        }
      }

      // Reached on first start, or when the three-parameter overload is absent; the forms are
      // tried from most to fewest parameters.
      if (mainMethod == null)
      {
        // the following can occur when the application is starting up the first time, i.e. when appSocketServerUp == false
        mainMethod = getMainMethodWithWindowArg(mainClassName, classLoader);
        if (mainMethod != null)
        {
          fireApplicationStarted();
          mainMethod.invoke(this, new Object[]
              {
              arguments, splashWindow
          });
        }
        else
        {
          mainMethod = getMainMethod(mainClassName, classLoader);
          if (mainMethod != null)
          {
            fireApplicationStarted();
            mainMethod.invoke(this, new Object[]
                {
                arguments
            });
          }
          else
          {
            System.out.println("Class " + mainClassName + " does not have a main() method");
          }
        }
      }
    }
    catch (ClassNotFoundException exc)
    {
      // Each failure path reports in a modal dialog and returns false, so fireApplicationFinished
      // is not called for a failed launch.
      exc.printStackTrace();
      JOptionPane.showMessageDialog(null, "Class not found exception: " + exc.getMessage(), "Launcher error",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
    catch (NoSuchMethodException exc)
    {
      exc.printStackTrace();
      JOptionPane.showMessageDialog(null, "No such method exception: " + exc.getMessage(), "Launcher error",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
    catch (IllegalAccessException exc)
    {
      exc.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "IllegalAccessException while calling the main method of class: " +  mainClassName,
                                    "Launcher error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    catch (IllegalArgumentException exc)
    {
      exc.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "IllegalArgumentException while calling the main method of class: " +  mainClassName,
                                    "Launcher error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    catch (InvocationTargetException exc)
    {
      exc.printStackTrace();
      // For an exception thrown by main itself, the dialog shows the stack trace of the wrapped
      // target exception.
      JOptionPane.showMessageDialog(null, exc.getTargetException().getStackTrace(), "Launcher error",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
    finally
    {
      // Runs on success and on every failure return, so the splash is hidden and released whether
      // launch succeeds or fails.
      if (splashWindow != null)
      {
        splashWindow.setVisible(false);
        splashWindow.dispose();
      }
    }

    // Fired only after the invoked main returns without an exception.
    fireApplicationFinished();

    return true;
  }

  /**
   * Notifies a snapshot of the listeners through applicationFinished, passing one shared event
   * whose source is this Application.
   */
  protected void fireApplicationFinished()
  {
    if (applicationListeners.size() == 0)
    {
      return;
    }

    // prevent a ConcurrentModificationException
    ArrayList listeners = (ArrayList) applicationListeners.clone();
    ApplicationEvent ev = new ApplicationEvent(this);
    for (int i = 0; i < listeners.size(); i++)
    {
      ((ApplicationListener) listeners.get(i)).applicationFinished(ev);
    }
  }

  /**
   * Called right before each main invocation; notifies a snapshot of the listeners through
   * applicationStarting with one shared event.
   */
  protected void fireApplicationStarted()
  {
    if (applicationListeners.size() == 0)
    {
      return;
    }

    // prevent a ConcurrentModificationException
    ArrayList listeners = (ArrayList) applicationListeners.clone();
    ApplicationEvent ev = new ApplicationEvent(this);
    for (int i = 0; i < listeners.size(); i++)
    {
      ((ApplicationListener) listeners.get(i)).applicationStarting(ev);
    }
  }

  /**
   * If listener exists it is not added an extra time.
   */
  public void addApplicationListener(ApplicationListener listener)
  {
    // indexOf compares with equals, so duplicates are judged by equality rather than identity.
    if (applicationListeners.indexOf(listener) == -1)
    {
      applicationListeners.add(listener);
    }
  }

  public void removeApplicationListener(ApplicationListener listener)
  {
    // Removing a listener that was never added does nothing.
    int index = applicationListeners.indexOf(listener);
    if (index != -1)
    {
      applicationListeners.remove(index);
    }
  }

  /**
   * Unlike the other lookups, a missing main(String[]) propagates NoSuchMethodException to launch,
   * which reports it. getDeclaredMethod finds only methods declared on mainClass itself, not
   * inherited ones.
   */
  private Method getMainMethod(String mainClassName, ClassLoader classLoader)
      throws ClassNotFoundException, NoSuchMethodException
  {
    Class mainClass = classLoader.loadClass(mainClassName);
    Class[] argTypes = new Class[]
        {
        Class.forName("[Ljava.lang.String;")
    };
    Method mainMethod = mainClass.getDeclaredMethod("main", argTypes);
    return mainMethod;
  }

  /**
   * Cache of java.awt.Window shared by all instances, filled lazily by the first window-argument
   * lookup.
   */
  static Class windowClass;

  /**
   * Returns null instead of throwing when main(String[], Window) is absent, letting launch fall
   * through to main(String[]).
   */
  private Method getMainMethodWithWindowArg(String mainClassName, ClassLoader classLoader)
      throws ClassNotFoundException
  {
    Class mainClass = classLoader.loadClass(mainClassName);
    Class[] argTypes = new Class[]
        {
        Class.forName("[Ljava.lang.String;"),
        windowClass == null ? windowClass = classForName("java.awt.Window") : windowClass
    };

    try
    {
      return mainClass.getDeclaredMethod("main", argTypes);
    }
    catch (NoSuchMethodException exc)
    {
      // ignore it
    }

    return null;
  }

  /**
   * Looks up main(String[], Window, boolean); a null result makes launch fall back to the
   * two-parameter form.
   */
  private Method getMainMethodWithWindowAndAppSocketServerStartedBooleanArg(String mainClassName,
      ClassLoader classLoader) throws ClassNotFoundException
  {
    Class mainClass = classLoader.loadClass(mainClassName);
    Class[] argTypes = new Class[]
        {
        Class.forName("[Ljava.lang.String;"),
        windowClass == null ? windowClass = classForName("java.awt.Window") : windowClass,
        boolean.class
    };

    try
    {
      return mainClass.getDeclaredMethod("main", argTypes);
    }
    catch (NoSuchMethodException exc)
    {
      // ignore it
    }

    return null;
  }

  /**
   * Wraps Class.forName so it can be used inside an expression, turning the checked
   * ClassNotFoundException into an unchecked NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

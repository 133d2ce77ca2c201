package gr.cydetro.appLauncher;

import java.io.File;

/**
 * Launches an Application through its own class loader on a separate thread.
 */
public class AppThread extends Thread
{
  AppClassLoader classLoader = null;
  Application app = null;
  File splashIconFile = null;

  public AppThread(AppClassLoader classLoader, Application app, File splashIconFile)
  {
    this.classLoader = classLoader;
    this.app = app;
    this.splashIconFile = splashIconFile;
    setContextClassLoader(classLoader);
  }

  public void run()
  {
    app.launch(classLoader, splashIconFile);
  }
}

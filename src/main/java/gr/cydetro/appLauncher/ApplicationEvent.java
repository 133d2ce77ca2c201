package gr.cydetro.appLauncher;

import java.util.EventObject;

/**
 * Event whose source is the Application that is starting or has finished.
 */
public class ApplicationEvent extends EventObject
{
  public ApplicationEvent(Application app)
  {
    super(app);
  }
}

package gr.cydetro.appLauncher;

import java.util.EventListener;

/**
 * Told by an Application when its main method is about to be called and when it has returned.
 */
public interface ApplicationListener extends EventListener
{
  public void applicationStarting(ApplicationEvent e);
  public void applicationFinished(ApplicationEvent e);
}

/*
 * Declares a console window contract: show, dispose, output redirection and toolbar visibility.
 */
package gr.cydetro.appLauncher;

import java.awt.Component;

public interface IConsole
{
  public void show(Component parent);
  public void dispose();
  public void redirectOutputToConsole();
  public void setToolBarVisible(boolean toolBarVisible);
  public boolean isToolBarVisible();
}

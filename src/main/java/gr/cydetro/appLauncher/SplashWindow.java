/*
 * Shows an image file as a borderless window centered on the screen, made visible by its own
 * constructor; Application.launch creates it before invoking main and hides and disposes it
 * afterwards.
 */
package gr.cydetro.appLauncher;

import java.awt.Frame;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

class SplashWindow
    extends JFrame
{
  SplashWindow(File splashIconFile, Frame owner)
  {
    setUndecorated(true);

    // A missing file fails with RuntimeException before any image is loaded.
    if (!splashIconFile.exists())
    {
      throw new RuntimeException("File " + splashIconFile + " does not exist");
    }

    ImageIcon icon;

    try
    {
      icon = new ImageIcon(splashIconFile.toURL());
    }
    catch (MalformedURLException e)
    {
      throw new RuntimeException(e);
    }

    JLabel label = new JLabel(icon);
    setContentPane(label);
    pack();
    // center the splash on the screen
    setLocationRelativeTo(null);
    setVisible(true);
  }
}

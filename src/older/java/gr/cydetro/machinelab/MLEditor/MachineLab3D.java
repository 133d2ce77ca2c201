/*
 * Opens a 640 by 480 3D window driven by the MLApp singleton and gives it the ml.gif icon. It then
 * removes every window listener the superclass registered and starts the window.
 */
package gr.cydetro.machinelab.MLEditor;

import gr.cydetro.machinelab.logoruntime.MLApp;

import java.awt.event.WindowListener;

import javax.swing.ImageIcon;

import threeImpact.base.ThreeImpactStarter;

public class MachineLab3D extends ThreeImpactStarter {
   static final long serialVersionUID = 1L;

   public MachineLab3D(String title) {
      super(title, 640, 480, MLApp.getInstance());
   
      setIconImage(new ImageIcon(MachineLab3D.class.getResource("images/ml.gif")).getImage());
  
      WindowListener[] wl = getWindowListeners();
      for (int i = 0; i < wl.length; i++)
         removeWindowListener(wl[i]);
  
      start();
   }
}

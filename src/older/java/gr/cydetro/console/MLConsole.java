/*
 * Shows the inherited console output in a dialog tied to the editor: the constructor routes
 * System.out and System.err into this stream, builds the dialog and puts a toolbar at the top of
 * its main panel. The other methods pass bounds, title, visibility and layout calls on to that
 * dialog.
 */
package gr.cydetro.console;

import gr.cydetro.machinelab.MLEditor.MLEditor;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class MLConsole extends Console {
   private MLEditor editor;

   public MLConsole(Image image, MLEditor editor) {
      this.editor = editor;
      System.setOut(this);
      System.setErr(this);
      
      createConsoleDialog();
      consoleDialog.setIconImage(image);
      // The listener below handles closing instead. It only hides the dialog, so the dialog can be
      // shown again, and it deselects the editor's console item to match.
      consoleDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      consoleDialog.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            consoleDialog.setVisible(false);
            MLConsole.this.editor.selectConsoleItem(false);
         }
      });

      JPanel mainPanel = (JPanel)consoleDialog.getContentPane().getComponent(0);
      mainPanel.add(createConsoleToolBar(), BorderLayout.NORTH);
   }

   public void setBounds(Rectangle bounds) {
      consoleDialog.setBounds(bounds);
   }

   public Rectangle getBounds() {
      return consoleDialog.getBounds();
   }

   public void setTitle(String title) {
      consoleDialog.setTitle(title);
   }
   
   public void setVisible(boolean visible) {
      if (visible)
         show(null);
      else
         consoleDialog.setVisible(false);
   }

   public void revalidate() {
      consoleDialog.invalidate();
      consoleDialog.validate();
   }
}

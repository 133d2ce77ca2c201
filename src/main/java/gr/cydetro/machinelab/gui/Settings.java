package gr.cydetro.machinelab.gui;

/**
 * The settings of the application. The user's choices (grid, axes, background colour,
 * skybox theme and language) are kept in MainWindow.MyPreferences and stored through
 * java.util.prefs; this type only names MainWindow's settings field.
 */
public class Settings {
}

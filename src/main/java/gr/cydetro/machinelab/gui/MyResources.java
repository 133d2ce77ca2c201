package gr.cydetro.machinelab.gui;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Hands out the gui Resources bundle in the language chosen for the user interface.
 */
public class MyResources {

    private static Locale locale = null;

    private MyResources() {
    }

    /**
     * Sets the language of the bundle returned by getResources; null means the default locale.
     */
    public static void setLocale(Locale locale) {
        MyResources.locale = locale;
    }

    public static ResourceBundle getResources() {
        return ResourceBundle.getBundle("gr.cydetro.machinelab.gui.Resources", locale == null ? Locale.getDefault() : locale);
    }
}

package gr.cydetro.machinelab.gui;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The background themes of the 3D scene. Each theme is a folder of six skybox textures
 * (north, south, east, west, up and down .png) under /gr/cydetro/machinelab/gui/skybox/.
 * The themes are listed by name in the settings dialog; the index of a theme in values()
 * is what the preferences store.
 */
public enum SkyBoxThemes {

    SKY("sky"), SUNSET("sunset"), SPACE("space");

    /**
     * The locale of the theme names; null means the default locale.
     */
    public static Locale guiLocale;

    private final String folder;

    private SkyBoxThemes(String folder) {
        this.folder = folder;
    }

    /**
     * @return the resource folder of the theme's textures, ending with '/'
     */
    public String getPath() {
        return "/gr/cydetro/machinelab/gui/skybox/" + folder + "/";
    }

    /**
     * @return the name of the theme in guiLocale's language
     */
    @Override
    public String toString() {
        Locale locale = guiLocale == null ? Locale.getDefault() : guiLocale;
        return ResourceBundle.getBundle("gr.cydetro.machinelab.gui.Resources", locale).getString("skybox." + folder);
    }
}

/*
 * Loads the package's Resources bundle for the default locale on the first request, then returns
 * the bundle cached in the static field on later calls.
 */
package gr.cydetro.machinelab.vector;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Holder for resources
 * 
 */
public class VVTResources {

    protected static ResourceBundle bundle = null;

    private VVTResources() {}

    public static ResourceBundle getResources() {
        if (bundle == null) {
            bundle = ResourceBundle.getBundle("gr.cydetro.machinelab.vector.Resources", Locale.getDefault());
        }
        return bundle;
    }


}

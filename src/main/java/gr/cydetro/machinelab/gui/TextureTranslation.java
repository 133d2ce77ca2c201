/*
 * Translates between localized texture names and TextureType values in both directions. getHashMap
 * builds the name-to-type map on first use from resource bundle strings, and the inverse map and
 * the names array are both derived from it, so all three are built once and then cached. The lazy
 * builders are synchronized so that concurrent first calls create only one instance of each.
 */
package gr.cydetro.machinelab.gui;

import gr.cydetro.machinelab.solids.TextureType;

import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Set;

public class TextureTranslation {

    /**
     * Stays null until the first lookup, so the resource bundle is read only when a translation is
     * first needed.
     */
    private static HashMap<String, TextureType> hashMap = null;
    private static HashMap<TextureType, String> inverseHashMap = null;
    private static String[] textureNames = null;

    private TextureTranslation() {
    }

    private static synchronized HashMap<String, TextureType> getHashMap() {
        if (hashMap == null) {
            ResourceBundle res = MyResources.getResources();
            hashMap = new HashMap<String, TextureType>();
            // If two resource strings are equal, the later put replaces the earlier one, leaving
            // one texture type with no name in either direction.
            hashMap.put(res.getString("blueTex"), TextureType.BLUE);
            hashMap.put(res.getString("brickTex"), TextureType.BRICK);
            hashMap.put(res.getString("clothTex"), TextureType.CLOTH);
            hashMap.put(res.getString("iceTex"), TextureType.ICE);
            hashMap.put(res.getString("leatherTex"), TextureType.LEATHER);
            hashMap.put(res.getString("waterTex"), TextureType.WATER);
            hashMap.put(res.getString("floorTex"), TextureType.FLOOR);
            hashMap.put(res.getString("greenTex"), TextureType.GREEN);
            hashMap.put(res.getString("marbleTex"), TextureType.MARBLE);
            hashMap.put(res.getString("redTex"), TextureType.RED);
            hashMap.put(res.getString("terraTex"), TextureType.TERRA);
            hashMap.put(res.getString("woodTex"), TextureType.WOOD);
            hashMap.put(res.getString("yellowTex"), TextureType.YELLOW);
        }
        return hashMap;
    }

    private static synchronized HashMap<TextureType, String> getInverseHashMap() {
        if (inverseHashMap == null) {
            inverseHashMap = new HashMap<TextureType, String>();
            String[] textureNames = new String[getHashMap().keySet().size()];
            getHashMap().keySet().toArray(textureNames);
            for (int i = 0; i < textureNames.length; i++) {
                // Each type maps back to the single name that points to it in the forward map.
                inverseHashMap.put(getHashMap().get(textureNames[i]), textureNames[i]);
            }
        }
        return inverseHashMap;
    }

    public static String getTextureName(TextureType textureType) {
        return getInverseHashMap().get(textureType);
    }

    public static TextureType getTexture(String name) {
        // Returns null for a name that is not one of the localized texture strings.
        return getHashMap().get(name);
    }

    /**
     * The same cached array is returned on every call, in HashMap key order rather than in
     * insertion order.
     */
    public static synchronized String[] getTextureNames() {
        if (textureNames == null) {
            Set<String> set = getHashMap().keySet();
            textureNames = new String[set.size()];
            set.toArray(textureNames);
        }
        return textureNames;
    }
}

package gr.cydetro.machinelab.solids;

/**
 * This is an enumeration with possible types of textures to apply on a geometry
 */
public enum TextureType {
    /**
     * Each constant needs a matching texture loaded in the Solid constructor.
     */
    WOOD,
    BRICK,
    MARBLE,
    TERRA,
    CLOTH,
    WATER ,
    ICE ,
    FLOOR,
    LEATHER,
    GREEN,
    RED,
    BLUE,
    YELLOW
};

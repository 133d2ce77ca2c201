package gr.cydetro.utils.storage;

/**
 * Read access to a stored state: named values under one data version. Solids, turtles and pens
 * restore themselves from it in their setState methods.
 */
public interface StorageStructure {

    /**
     * Returns the version given when the state was stored.
     */
    public int getDataVersionID();

    /**
     * Returns the value stored under key.
     * 
     * @throws NoSuchKeyException
     *             if nothing is stored under key
     */
    public Object get(String key);

    /**
     * Returns the value stored under key, or defaultValue if nothing is stored under it.
     */
    public Object get(String key, Object defaultValue);

    public boolean get(String key, boolean defaultValue);

    public int get(String key, int defaultValue);

    public float get(String key, float defaultValue);
}

package gr.cydetro.utils.storage;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A state stored as named values. Primitive values are kept boxed and are read back unboxed
 * through the typed get methods. It is written as one object, so every value put in it must be
 * Serializable.
 */
public class PrimitiveHashMap implements StorageStructure, Serializable {

    private static final long serialVersionUID = 1234L;

    private int version;
    private HashMap<String, Object> values = new HashMap<String, Object>();

    public PrimitiveHashMap(int version) {
        this.version = version;
    }

    /**
     * Stores value under key, replacing any value stored there before.
     */
    public void put(String key, Object value) {
        values.put(key, value);
    }

    public int getDataVersionID() {
        return version;
    }

    public Object get(String key) {
        // A stored null is a value; only a key never put is missing.
        if (!values.containsKey(key)) {
            throw new NoSuchKeyException(key);
        }
        return values.get(key);
    }

    public Object get(String key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    public boolean get(String key, boolean defaultValue) {
        return values.containsKey(key) ? ((Boolean) values.get(key)).booleanValue() : defaultValue;
    }

    public int get(String key, int defaultValue) {
        return values.containsKey(key) ? ((Number) values.get(key)).intValue() : defaultValue;
    }

    public float get(String key, float defaultValue) {
        return values.containsKey(key) ? ((Number) values.get(key)).floatValue() : defaultValue;
    }
}

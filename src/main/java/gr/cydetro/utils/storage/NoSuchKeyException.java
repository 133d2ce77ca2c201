package gr.cydetro.utils.storage;

/**
 * Thrown when a stored state is asked for a key that was never stored in it.
 */
public class NoSuchKeyException extends RuntimeException {

    private static final long serialVersionUID = 1234L;

    public NoSuchKeyException(String key) {
        super(key);
    }
}

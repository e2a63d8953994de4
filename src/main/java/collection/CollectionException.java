package collection;

/**
 * The device report could not be collected or encrypted.
 */
public class CollectionException extends Exception {

    public CollectionException(String message) {
        super(message);
    }

    public CollectionException(String message, Throwable cause) {
        super(message, cause);
    }
}

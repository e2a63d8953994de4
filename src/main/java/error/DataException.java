/*
 * Checked exception offering the four usual Exception constructors: none, message, message with
 * cause, and cause.
 */
package error;

public final class DataException extends Exception {
    public DataException() {
    }

    public DataException(String str) {
        super(str);
    }

    public DataException(String str, Throwable th) {
        super(str, th);
    }

    public DataException(Throwable th) {
        super(th);
    }
}

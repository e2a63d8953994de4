/*
 * An unchecked exception that carries a message, an integer code and a cause held in a public
 * field; getCause returns that field for every code.
 */
package hex;

public final class HexException extends IllegalStateException {

    public Throwable cause;

    public final int code;

    /**
     * Leaves cause null until a caller assigns the field.
     */
    public HexException(String string, int i) {
        super(string);
        this.code = i;
    }

    @Override
    public final Throwable getCause() {
        switch (this.code) {
            case 0:
            default:
                return this.cause;
            case 1:
                return this.cause;
        }
    }

    public HexException(String string, Exception e, int i) {
        super(string);
        this.code = i;
        this.cause = e;
    }
}

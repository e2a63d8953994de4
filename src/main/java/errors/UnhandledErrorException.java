package errors;

/** Wraps an error that no handler took, as it is handed on to the global error handler. */
public final class UnhandledErrorException extends IllegalStateException {
    public UnhandledErrorException(Throwable cause) {
        super("The exception was not handled: " + cause, cause);
    }
}

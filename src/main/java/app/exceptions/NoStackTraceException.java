/*
 * Provides one shared instance, created at class load with an empty stack trace, for callers to
 * throw.
 */
package app.exceptions;

public final class NoStackTraceException extends StacklessException {
    public static final NoStackTraceException INSTANCE;

    static {
        NoStackTraceException noStackTraceException = new NoStackTraceException();
        INSTANCE = noStackTraceException;
        noStackTraceException.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }
}

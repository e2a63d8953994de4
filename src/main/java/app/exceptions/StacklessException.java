/*
 * Base for exceptions that skip stack capture, holding a test-run flag and an empty trace array.
 */
package app.exceptions;

/** Exception that never captures a stack trace. */
public abstract class StacklessException extends Exception {
    /**
     * True only when the surefire.test.class.path system property was set as the class loaded.
     */
    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}

/*
 * Argument checks that throw IllegalArgumentException when a condition fails.
 */
package checks;

/** Argument checks. */
public final class LineDividersKt {
    private LineDividersKt() {
    }

    /**
     * Zero passes, and the value comes back so the check can sit inside an expression.
     */
    public static int checkArgumentNonnegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}

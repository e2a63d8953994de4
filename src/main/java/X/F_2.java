package X;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

/** Shared steps of the app's hand-built composables and formatters. */
public final class F_2 {

    private F_2() {
    }

    /**
     * Closes the current replaceable group and opens the next one under [key], returning the value
     * remembered in it. [changed] is the caller's own change test for the group, which rebuilds the
     * value as if nothing had been remembered.
     */
    public static Object f(int key, Composer composer, boolean changed) {
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        Object value = composer.rememberedValue();
        return changed ? Composer.Companion.getEmpty() : value;
    }

    /** [format] applied to the first [count] of [args]; [call] names the call for error messages. */
    public static String i(int count, String format, String call, Object[] args) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    /** [builder] with [value] and then [suffix] appended, as a string. */
    public static String q(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

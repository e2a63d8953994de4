package kotlin.text;

/**
 * The app's static string checks, handed on to the Kotlin standard library's text functions.
 */
public final class y_2 {

    private y_2() {
    }

    /** Whether [text] is empty or holds only whitespace. */
    public static boolean G(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The first index of [text] in [source] from [startIndex]; mask bits as the shrunk code passes them. */
    public static int E(CharSequence source, String text, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(source, text, startIndex, ignoreCase);
    }
}

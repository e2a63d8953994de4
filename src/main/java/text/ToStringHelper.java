package text;

/**
 * String building helpers for toString methods and messages.
 */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    /** Appends the value and the suffix to the builder and returns the whole text. */
    public static String build(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The number placed between the prefix and the suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

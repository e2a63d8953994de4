package kotlin.text;

/** String suffix test. */
public final class u_2 {
    private u_2() {
    }

    /** Whether str ends with suffix, ignoring case when ignoreCase is set. */
    public static boolean m(String str, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(str, suffix, ignoreCase);
    }
}

package googleapi;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    /** The reference, when it is not null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}

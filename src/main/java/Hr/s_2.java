package Hr;

/**
 * The outcome check a continuation frame runs on the result it is resumed with (Kotlin's throwOnFailure): a failed
 * outcome, Kotlin's own or one boxed in {@link r_2}, throws its error; any other value passes.
 */
public final class s_2 {

    private s_2() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (result instanceof r_2) {
            s_2.<RuntimeException>raise(((r_2) result).a);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void raise(Throwable error) throws E {
        throw (E) error;
    }
}

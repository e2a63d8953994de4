package timing;

/** The clock providers: DEFAULT provides the wall clock. */
public final class ClockProviders {
    public static final io.reactivex.internal.operators.observable.a_2 DEFAULT = new io.reactivex.internal.operators.observable.a_2();

    private ClockProviders() {
    }
}

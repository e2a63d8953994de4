package androidx.work.impl.utils.futures;

/** What a cancelled future of [i_2] holds: whether it was interrupted, and the cause. */
public final class a_2 {
    public final boolean interrupted;
    public final Throwable cause;

    public a_2(boolean interrupted, Throwable cause) {
        this.interrupted = interrupted;
        this.cause = cause;
    }
}

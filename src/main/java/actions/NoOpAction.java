package actions;

/**
 * The action that does nothing: the callback of a disposable that only marks its subscription as
 * ended (io.reactivex.rxjava3.internal.functions.c_2.b).
 */
public final class NoOpAction implements Runnable {
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyRunnable";
    }
}

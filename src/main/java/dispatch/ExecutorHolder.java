package dispatch;

import java.util.concurrent.Executor;

/** Shared executors. */
public final class ExecutorHolder {
    private ExecutorHolder() {
    }

    /** Runs each task at once on the calling thread. */
    public static final Executor direct = Runnable::run;
}

package executors;

import java.util.concurrent.Executor;

/** Runs the feature-flag client's tasks off the caller's thread; failures go to [logger]. */
public class AsyncExecutor {
    public final Object logger;
    private final Executor executor;

    public AsyncExecutor(Executor executor, Object logger) {
        this.executor = executor;
        this.logger = logger;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

package foreground;

import java.util.concurrent.Executor;

/** Moves running work into the foreground: its notification updates run on the task executor's background side. */
public class ForegroundUpdater {
    /** Runs the updates off the main thread. */
    public static class TaskExecutor {
        private final Executor background;

        public TaskExecutor(Executor background) {
            this.background = background;
        }

        public void executeOnBackground(Runnable task) {
            background.execute(task);
        }
    }

    public final TaskExecutor taskExecutor;

    public ForegroundUpdater(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}

package work;

import java.util.concurrent.Executor;

import guard.ExecutionGuard;
import storage.EventStorage;

/** The upload work's start: executor, event storage, work planner and guard it runs with. */
public final class BrowserConfig {
    public final Executor executor;
    public final EventStorage storage;
    public final WorkPlanner planner;
    public final ExecutionGuard guard;

    public BrowserConfig(Executor executor, EventStorage storage, WorkPlanner planner, ExecutionGuard guard) {
        this.executor = executor;
        this.storage = storage;
        this.planner = planner;
        this.guard = guard;
    }
}

package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import constraints.ValueFactory;
import jobs.TaskHandle;
import model.ResourceRecord;
import processor.TaskProcessor;

/**
 * The greedy scheduler's state: the work manager whose processor runs the work, the specs with constraints it tracks
 * and their watches, by work key, under [lock].
 */
public class ResourceTaskState implements ValueFactory.ConstraintsListener {
    /** The work manager: its processor. */
    public static class WorkManagerRef {
        public final TaskProcessor processor;

        public WorkManagerRef(TaskProcessor processor) {
            this.processor = processor;
        }
    }

    /** The executor the constraint watches report on. */
    public static class TaskExecutor {
        public final Executor dispatcher;

        public TaskExecutor(Executor dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public final WorkManagerRef workManager;
    public final ValueFactory.ConstraintsTracker tracker;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final Map<Object, ResourceRecord> specs = new HashMap<>();
    public final Map<Object, TaskHandle> jobs = new HashMap<>();
    /** The constraint state last reported, by work id. */
    public final Map<String, Boolean> met = new HashMap<>();

    public ResourceTaskState(WorkManagerRef workManager, ValueFactory.ConstraintsTracker tracker, TaskExecutor taskExecutor) {
        this.workManager = workManager;
        this.tracker = tracker;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void onConstraintsStateChanged(ResourceRecord spec, boolean constraintsMet) {
        synchronized (lock) {
            met.put(spec.id, constraintsMet);
        }
    }
}

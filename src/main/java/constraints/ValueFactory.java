package constraints;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.TaskHandle;
import model.ResourceRecord;

/** Starts watching the constraints of a piece of work. */
public final class ValueFactory {
    private ValueFactory() {
    }

    /** Whether a piece of work's constraints are met. */
    public interface ConstraintsListener {
        void onConstraintsStateChanged(ResourceRecord spec, boolean met);
    }

    /** Knows the current state of each constraint. */
    public interface ConstraintsTracker {
        boolean areMet(ResourceRecord spec);
    }

    /** Reports the spec's constraint state to the listener on the dispatcher, once now; the handle ends the watch. */
    public static TaskHandle track(ConstraintsTracker tracker, ResourceRecord spec, Executor dispatcher, ConstraintsListener listener) {
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        dispatcher.execute(() -> {
            if (!cancelled.get()) {
                listener.onConstraintsStateChanged(spec, tracker.areMet(spec));
            }
        });
        return () -> cancelled.set(true);
    }
}

package completion;

/** A task that has ended: its result, or the failure it ended with. */
public class PendingTask {
    public final Object result;
    public final Exception failure;

    public PendingTask(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public boolean isSuccessful() {
        return failure == null;
    }
}

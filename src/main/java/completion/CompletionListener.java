package completion;

/** Told when a task has ended. */
public interface CompletionListener {
    void onComplete(PendingTask task);
}

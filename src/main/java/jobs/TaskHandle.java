package jobs;

/** A running watch that can be stopped. */
public interface TaskHandle {
    void cancel();
}

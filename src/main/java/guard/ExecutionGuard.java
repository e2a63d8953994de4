package guard;

/** Guards the runner's work on the event storage so that one task touches it at a time. */
public interface ExecutionGuard {
}

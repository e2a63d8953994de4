package runtime;

/** The event pipeline's runtime; its class name names the runner's log records. */
public final class EventRuntime {
}

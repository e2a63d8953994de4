package app.provider;

/** Runs the event pipeline's work: CoreRunner with its executor, backends, planner, storage and guard. */
public interface Runner {
}

package model;

/** A piece of work as the scheduler stores it: its id, the worker class that runs it and its constraints. */
public class ResourceRecord {
    public final String id;
    public final String workerClassName;
    /** The conditions (network, charging, ...) the work waits for; empty when it waits for none. */
    public final java.util.Set<String> constraints;
    public final int generation;

    public ResourceRecord(String id, String workerClassName, java.util.Set<String> constraints, int generation) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.constraints = constraints;
        this.generation = generation;
    }

    public boolean hasConstraints() {
        return !constraints.isEmpty();
    }
}

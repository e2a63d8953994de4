package work;

/** The settings the work planner schedules uploads by. */
public interface WorkConfig {
}

package backend;

/** Where events are sent: the backends the runner hands them to. */
public interface DataSource {
}

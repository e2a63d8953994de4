package logadapter;

/** Makes the log channel of one name. */
public interface LogAdapter {
    LogChannel newChannel(String name);
}

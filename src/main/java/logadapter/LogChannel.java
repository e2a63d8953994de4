package logadapter;

/** A named log channel, as a LogAdapter makes it. */
public interface LogChannel {
}

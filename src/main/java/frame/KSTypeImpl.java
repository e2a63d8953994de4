package frame;

/** A preview frame handed to the frame processors: its data and time, until it is released. */
public class KSTypeImpl {
    public Object data;
    public long time;

    public KSTypeImpl(Object data, long time) {
        this.data = data;
        this.time = time;
    }

    /** Throws when the frame was released and holds no data. */
    public void ensureValid() {
        if (data == null) {
            throw new IllegalStateException("Can't access the frame after it has been released.");
        }
    }

    public void release() {
        data = null;
        time = -1;
    }
}

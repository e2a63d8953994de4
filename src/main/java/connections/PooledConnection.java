package connections;

/** A pooled connection: idle since [idleAtNanos] while no call uses it. */
public class PooledConnection {
    public long idleAtNanos;
    public boolean inUse;
    public boolean closed;

    public PooledConnection(long idleAtNanos) {
        this.idleAtNanos = idleAtNanos;
    }

    public void close() {
        closed = true;
    }
}

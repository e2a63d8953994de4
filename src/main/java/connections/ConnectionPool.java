package connections;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps connections for reuse; the cleanup (TaggedTask tag 9) closes those idle since before a deadline. The idle
 * time a connection may stay is the keep-alive duration.
 */
public class ConnectionPool {
    private final long keepAliveDurationNs;
    private final List<PooledConnection> connections = new ArrayList<>();

    public ConnectionPool(long keepAliveDuration, TimeUnit unit) {
        this.keepAliveDurationNs = unit.toNanos(keepAliveDuration);
    }

    public synchronized void put(PooledConnection connection) {
        connections.add(connection);
    }

    public synchronized List<PooledConnection> getConnections() {
        return new ArrayList<>(connections);
    }

    /** The keep-alive duration in nanoseconds. */
    public static long access$000(ConnectionPool pool) {
        return pool.keepAliveDurationNs;
    }

    /** Closes and drops the connection when it is idle and has been since before the deadline. */
    public static void _access$100(ConnectionPool pool, PooledConnection connection, long idleDeadline) {
        synchronized (pool) {
            if (!connection.inUse && connection.idleAtNanos < idleDeadline) {
                pool.connections.remove(connection);
                connection.close();
            }
        }
    }
}

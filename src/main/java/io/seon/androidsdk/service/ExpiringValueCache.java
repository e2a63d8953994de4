/*
 * Caches a single value from a ValueLoader and reloads it only after ttlMillis has passed. A lock
 * serialises loads, and volatile fields let readers see the latest value.
 */
package io.seon.androidsdk.service;

import java.util.concurrent.locks.ReentrantLock;

public final class ExpiringValueCache {
    public final long ttlMillis;
    public volatile Object value = null;
    public volatile long lastUpdateTime = -1;
    public final ReentrantLock lock = new ReentrantLock();

    public ExpiringValueCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    // Returns the cached value, reloading it once the TTL has expired; load failures keep the previous value
    public final Object getOrLoad(ValueLoader valueLoader) {
        lock.lock();
        try {
            long now = System.currentTimeMillis();
            // lastUpdateTime starts at -1 so the first call always loads; with a ttl of 1000, a
            // call 999 ms after a load returns the cached value and one at 1000 ms reloads.
            if ((System.currentTimeMillis() - lastUpdateTime >= ttlMillis) ||
                    lastUpdateTime == -1) {
                // The timestamp is stored before load runs, so a throwing load still starts a new
                // TTL window and the next attempt waits a full ttl.
                lastUpdateTime = now;
                value = valueLoader.load();
            }
        } catch (Exception ignored) {
        } finally {
            lock.unlock();
        }
        // Read after unlocking; this is null until some load has succeeded.
        return this.value;
    }
}

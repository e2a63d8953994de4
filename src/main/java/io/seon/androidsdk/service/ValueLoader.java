/*
 * Produces a value on demand and may throw IOException; ExpiringValueCache calls it to refresh its
 * entry.
 */
package io.seon.androidsdk.service;

import java.io.IOException;

public interface ValueLoader<T> {
    T load() throws IOException;
}

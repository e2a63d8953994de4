package diskcache;

import app.core.CacheWriter;

import cachekey.CacheKey;

import java.io.File;

/** A disk cache of files by key: get answers null on a miss, put has the writer fill the entry. */
public interface FileCache {
    File get(CacheKey key);

    void put(CacheKey key, CacheWriter writer);
}

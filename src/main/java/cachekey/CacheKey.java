package cachekey;

/** The key a disk cache entry is stored under. */
public interface CacheKey {
}

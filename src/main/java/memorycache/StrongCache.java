package memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/** The strongly held level of an image memory cache, with each entry's size. */
public interface StrongCache {
    CachedValue get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);

    void trimMemory(int level);
}

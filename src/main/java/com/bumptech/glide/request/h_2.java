package com.bumptech.glide.request;

/**
 * A single image request: its state check [b], its lock [c], and [k], which takes the loaded resource with its data
 * source and whether it came from the alternate cache key.
 */
public class h_2 implements g_2 {
    /** Checks the request was not recycled while in use. */
    public static final class StateVerifier {
        public volatile boolean recycled;

        public void a() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public final StateVerifier b = new StateVerifier();
    public final Object c;
    public Object resource;
    public Object dataSource;
    public boolean loadedFromAlternateCacheKey;
    public boolean complete;

    public h_2(Object lock) {
        this.c = lock == null ? new Object() : lock;
    }

    public void k(Object resource, Object dataSource, boolean loadedFromAlternateCacheKey) {
        b.a();
        synchronized (c) {
            this.resource = resource;
            this.dataSource = dataSource;
            this.loadedFromAlternateCacheKey = loadedFromAlternateCacheKey;
            this.complete = true;
        }
    }
}

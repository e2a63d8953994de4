package com.bumptech.glide.load.engine;

import com.bumptech.glide.request.g_2;

import java.util.concurrent.Executor;

/** A load job's callback with the executor it is called on; two are the same when their callbacks are. */
public final class n {
    public final g_2 a;
    public final Executor b;

    public n(g_2 callback, Executor executor) {
        this.a = callback;
        this.b = executor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n && a.equals(((n) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}

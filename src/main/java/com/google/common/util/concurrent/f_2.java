package com.google.common.util.concurrent;

/** A future that takes listeners to run when it completes. */
public interface f_2<V> extends ListenableFuture<V> {
}

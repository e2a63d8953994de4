package com.bumptech.glide.load.engine;

/** A failure thrown by a load job's callback, carried out of the job. */
public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super("Exception thrown by a callback", cause);
    }
}

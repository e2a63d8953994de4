package com.google.gson;

/** A JSON failure by kind (14: writing or reading JSON failed), with its message or cause. */
public final class g_2 extends RuntimeException {
    public final int kind;

    public g_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }

    public g_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}

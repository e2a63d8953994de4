package com.google.android.gms.measurement.internal;

/** The client [c]'s connection to the measurement service; [a] is set while a connection is being made. */
public class b1_2 {
    public volatile boolean a;
    public final U0_2 c;

    public b1_2(U0_2 c) {
        this.c = c;
    }
}

package com.google.android.gms.measurement.internal;

/** A screen the app shows: its class [a], name [b] and id [c]. */
public class R0_2 {
    public final String a;
    public final String b;
    public final long c;

    public R0_2(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

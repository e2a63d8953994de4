package com.google.android.gms.measurement.internal;

/** A client of the measurement service [b]. */
public class X_2 {
    public final j0_2 b;

    public X_2(j0_2 b) {
        this.b = b;
    }
}

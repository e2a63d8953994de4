package com.google.android.gms.measurement.internal;

/** A task for the measurement service client [b], by kind (1 sends the consent settings). */
public class T0_2 implements Runnable {
    public final int kind;
    public Object b;

    public T0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        j0_2.e(b);
    }
}

package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group x4_2. */
public final class u4_2 {
    public static final Supplier<x4_2> b = w4::new;

    private u4_2() {
    }
}

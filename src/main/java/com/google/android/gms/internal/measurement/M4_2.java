package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group P4_2. */
public final class M4_2 {
    public static final Supplier<P4_2> b = O4_2::new;

    private M4_2() {
    }
}

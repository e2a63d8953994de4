package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group K4_2. */
public final class L4_2 {
    public static final Supplier<K4_2> b = N4_2::new;

    private L4_2() {
    }
}

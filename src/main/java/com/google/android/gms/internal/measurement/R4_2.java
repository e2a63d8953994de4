package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group Q4_2. */
public final class R4_2 {
    public static final Supplier<Q4_2> b = S4_2::new;

    private R4_2() {
    }
}

package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group U3_2. */
public final class V3_2 {
    public static final Supplier<U3_2> b = X3_2::new;

    private V3_2() {
    }
}

package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group I3. */
public final class J3_2 {
    public static final Supplier<I3> b = L3_2::new;

    private J3_2() {
    }
}

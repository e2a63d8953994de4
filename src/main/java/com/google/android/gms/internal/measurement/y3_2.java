package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group B3_2. */
public final class y3_2 {
    public static final Supplier<B3_2> b = A3_2::new;

    private y3_2() {
    }
}

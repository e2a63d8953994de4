package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group k3_2. */
public final class l3_2 {
    public static final Supplier<k3_2> b = n3_2::new;

    private l3_2() {
    }
}

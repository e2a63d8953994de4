package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Hands out the flag group J4_2. */
public final class G4_2 {
    public static final Supplier<J4_2> b = I4_2::new;

    private G4_2() {
    }
}

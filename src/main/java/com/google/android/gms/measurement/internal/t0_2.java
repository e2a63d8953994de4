package com.google.android.gms.measurement.internal;

/** Consent source precedence: a lower source number takes precedence. */
public final class t0_2 {
    private t0_2() {
    }

    /** Whether consent from [proposed] may replace consent from [stored]. */
    public static boolean h(int proposed, int stored) {
        return proposed <= stored;
    }
}

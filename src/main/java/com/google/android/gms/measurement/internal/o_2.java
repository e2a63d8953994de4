package com.google.android.gms.measurement.internal;

/**
 * DMA consent settings: the source [a] they came from and their stored form [b], which starts with the source
 * ("source;settings"). Without stored settings the source is 100, the lowest precedence.
 */
public class o_2 {
    public final Integer a;
    public final String b;

    public o_2(Integer a, String b) {
        this.a = a;
        this.b = b;
    }

    /** The settings in their stored form. */
    public static o_2 b(String stored) {
        if (stored == null || stored.isEmpty()) {
            return new o_2(100, "100;");
        }
        int end = stored.indexOf(';');
        try {
            return new o_2(Integer.valueOf(end < 0 ? stored : stored.substring(0, end)), stored);
        } catch (NumberFormatException e) {
            return new o_2(100, stored);
        }
    }
}

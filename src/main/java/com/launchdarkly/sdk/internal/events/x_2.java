package com.launchdarkly.sdk.internal.events;

import java.util.Arrays;

/**
 * A small map from int keys to values, kept as parallel arrays: keys in {@link #a}, values in
 * {@link #b}, the first {@link #c} entries in use.
 */
public final class x_2 {

    public int[] a = new int[4];

    public Object[] b = new Object[4];

    public int c;

    /** The value under the key, or null. */
    public Object get(int key) {
        for (int i = 0; i < c; i++) {
            if (a[i] == key) {
                return b[i];
            }
        }
        return null;
    }

    /** Puts the value under the key, replacing one already there; the arrays grow as needed. */
    public x_2 put(int key, Object value) {
        for (int i = 0; i < c; i++) {
            if (a[i] == key) {
                b[i] = value;
                return this;
            }
        }
        if (c == a.length) {
            a = Arrays.copyOf(a, c * 2);
            b = Arrays.copyOf(b, c * 2);
        }
        a[c] = key;
        b[c] = value;
        c++;
        return this;
    }
}

package com.launchdarkly.sdk.internal.events;

import com.google.gson.b_2;

/** The event processor's shared JSON writer. */
public final class k_2 {
    private k_2() {
    }

    public static final b_2 n = new b_2();
}

package com.launchdarkly.sdk.internal.events;

import com.launchdarkly.sdk.LDValue;

/**
 * How many times one variation of a flag was evaluated, and the value it gave.
 */
public final class u_2 {

    public long a;

    public final LDValue b;

    public u_2(long count, LDValue flagValue) {
        this.a = count;
        this.b = flagValue;
    }
}

package com.launchdarkly.sdk.internal.events;

import com.launchdarkly.sdk.LDValue;
import java.util.Set;

/**
 * One flag of a summary: its default value, per flag version the counters per variation, and the
 * context kinds that evaluated it.
 */
public final class w_2 {

    public final LDValue a;

    public final x_2 b;

    public final Set<String> c;

    public w_2(LDValue defaultVal, x_2 versionsAndVariations, Set<String> contextKinds) {
        this.a = defaultVal;
        this.b = versionsAndVariations;
        this.c = contextKinds;
    }
}

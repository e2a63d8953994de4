package com.launchdarkly.sdk.internal.events;

import java.util.HashMap;
import java.util.Map;

/**
 * The flag evaluations summed up between two times: per flag key its {@link w_2} counters, from the
 * start date to the end date.
 */
public final class v_2 {

    public final Map<String, w_2> a;

    public long b;

    public long c;

    public v_2() {
        this(new HashMap<>(), 0L, 0L);
    }

    public v_2(Map<String, w_2> counters, long startDate, long endDate) {
        this.a = counters;
        this.b = startDate;
        this.c = endDate;
    }
}

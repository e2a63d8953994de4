package com.launchdarkly.sdk.internal.events;

import com.launchdarkly.sdk.AttributeRef;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The events settings the event writer reads: the context attributes kept private in every event.
 */
public final class y_2 {

    public final List<AttributeRef> i;

    public y_2(Collection<AttributeRef> privateAttributes) {
        this.i = new ArrayList<>(privateAttributes);
    }
}

// Stand-in for the LaunchDarkly SDK's context builder (the SDK is not served).
package com.launchdarkly.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContextBuilder {

    private final String key;
    private boolean anonymous;
    private final Map<String, LDValue> attributes = new LinkedHashMap<>();

    ContextBuilder(String key) {
        this.key = key;
    }

    public ContextBuilder anonymous(boolean anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    public ContextBuilder set(String name, LDValue value) {
        attributes.put(name, value);
        return this;
    }

    public LDContext build() {
        return new LDContext(key, anonymous, new LinkedHashMap<>(attributes));
    }
}

// Stand-in for the LaunchDarkly SDK's evaluation context (the SDK is not served): a key, an anonymous mark and attributes.
package com.launchdarkly.sdk;

import java.util.Map;

public final class LDContext {

    private final String key;
    private final boolean anonymous;
    private final Map<String, LDValue> attributes;

    LDContext(String key, boolean anonymous, Map<String, LDValue> attributes) {
        this.key = key;
        this.anonymous = anonymous;
        this.attributes = attributes;
    }

    public static ContextBuilder builder(String key) {
        return new ContextBuilder(key);
    }

    public String getKey() {
        return key;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public LDValue getValue(String name) {
        return attributes.get(name);
    }
}

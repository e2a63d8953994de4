// Stand-in for the LaunchDarkly SDK's flag/attribute value (the SDK is not served): holds one plain value.
package com.launchdarkly.sdk;

public final class LDValue {

    private final Object value;

    private LDValue(Object value) {
        this.value = value;
    }

    public static LDValue of(String value) {
        return new LDValue(value);
    }

    public String stringValue() {
        return value instanceof String ? (String) value : null;
    }
}

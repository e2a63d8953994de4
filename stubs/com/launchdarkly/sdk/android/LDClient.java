// Stand-in for the LaunchDarkly Android client (the SDK is not served): no flag server, so every flag answers its default.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LDClient {

    private static final Map<String, LDClient> clients = new HashMap<>();

    private LDContext context;

    private LDClient(LDContext context) {
        this.context = context;
    }

    /** Starts one client per named mobile key for the given context; answers the client of the first name. */
    public static synchronized LDClient init(Map<String, String> mobileKeys, LDContext context) {
        LDClient first = null;
        for (String name : mobileKeys.keySet()) {
            LDClient client = new LDClient(context);
            clients.put(name, client);
            if (first == null) {
                first = client;
            }
        }
        return first;
    }

    /** The client started for the mobile key of this name; null before it is started, as its callers take it. */
    public static synchronized LDClient getForMobileKey(String name) {
        return clients.get(name);
    }

    public synchronized void identify(LDContext context) {
        this.context = context;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return defaultValue;
    }

    public String stringVariation(String flagKey, String defaultValue) {
        return defaultValue;
    }

    public int intVariation(String flagKey, int defaultValue) {
        return defaultValue;
    }

    public double doubleVariation(String flagKey, double defaultValue) {
        return defaultValue;
    }

    public Map<String, LDValue> allFlags() {
        return Collections.emptyMap();
    }
}

package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.b.getValue;

/**
 * The configuration's value source read by app.waf.WafConfigurationValues: like its siblings in this
 * package, each accessor hands out a new value built from an empty string.
 */
public final class WAFConfiguration {

    public final getValue values() {
        return new getValue("");
    }

    public final getValue valueOf() {
        return new getValue("");
    }

    public final getValue getValue() {
        return new getValue("");
    }

    public final getValue getTokenRefreshDelaySec() {
        return new getValue("");
    }

    public final getValue isTokenNullOrEmpty() {
        return new getValue("");
    }

    public final getValue getMaxErrorTokenRefreshDelayMSec() {
        return new getValue("");
    }

    public final getValue getApplicationIntegrationURLObject() {
        return new getValue("");
    }

    public final getValue WAFToken() {
        return new getValue("");
    }

    public final getValue SDKError() {
        return new getValue("");
    }

    public final getValue WAFConfiguration() {
        return new getValue("");
    }
}

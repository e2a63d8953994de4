// Stand-in for the AWS WAF mobile SDK (not served by any registry): why a token could not be had.
package com.amazonaws.waf.mobilesdk.publicmodel;

public class SDKError {
    private final String name;
    private final String value;

    public SDKError(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

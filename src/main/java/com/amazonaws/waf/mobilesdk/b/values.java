/*
 * Plain data holder whose eight fields are bound to JSON keys by @SerializedName. It has an empty
 * constructor and one that sets every field.
 */
package com.amazonaws.waf.mobilesdk.b;

import com.amazonaws.waf.mobilesdk.publicmodel.getTokenRefreshDelaySec;
import com.amazonaws.waf.mobilesdk.publicmodel.isTokenNullOrEmpty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class values {
    /**
     * Fields are package-private, so code in the same package reads and writes them directly.
     */
    @SerializedName("challenge")
    com.amazonaws.waf.mobilesdk.publicmodel.getValue WAFToken;
    @SerializedName("checksum")
    String valueOf;
    @SerializedName("client")
    String getValue;
    @SerializedName("domain")
    String SDKError;

    @SerializedName("existing_token")
    String builder;
    @SerializedName("solution")
    String values;

    @SerializedName("signals")
    List<isTokenNullOrEmpty> getMaxErrorTokenRefreshDelayMSec;
    @SerializedName("metrics")
    List<getTokenRefreshDelaySec> getTokenRefreshDelaySec;

    /**
     * Leaves every field null for a caller or deserializer to fill in.
     */
    public values() {
    }

    /**
     * Arguments are not in field order: solution goes to values (key "solution") and existingToken
     * goes to builder (key "existing_token"). Nothing is checked, so null arguments are stored as
     * given.
     */
    public values(com.amazonaws.waf.mobilesdk.publicmodel.getValue challenge, String solution, String checksum, String client, String domain, List<isTokenNullOrEmpty> signals, String existingToken, List<getTokenRefreshDelaySec> metrics) {
        this.WAFToken = challenge;
        this.values = solution;
        this.valueOf = checksum;
        this.getValue = client;
        this.SDKError = domain;
        this.getMaxErrorTokenRefreshDelayMSec = signals;
        this.builder = existingToken;
        this.getTokenRefreshDelaySec = metrics;
    }
}

// Stand-in for the LaunchDarkly Android client (not served by any registry): a failed connection, as stored with the connection status.
package com.launchdarkly.sdk.android;

public class LDFailure extends Exception {
    public enum FailureType { INVALID_RESPONSE_BODY, NETWORK_FAILURE, UNEXPECTED_STREAM_ELEMENT_TYPE, UNEXPECTED_RESPONSE_CODE, UNKNOWN_ERROR }

    private final FailureType failureType;

    public LDFailure(String message, Throwable cause, FailureType failureType) {
        super(message, cause);
        this.failureType = failureType;
    }

    public FailureType getFailureType() {
        return failureType;
    }
}

// Stand-in for the LaunchDarkly logging level enum (the SDK is not served).
package com.launchdarkly.logging;

public enum LDLogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}

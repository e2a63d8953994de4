/*
 * Holds the valueOf enum, the keys that isTokenNullOrEmpty sources map to their SDKError entries.
 * The private constructor keeps the holder itself from being created.
 */
package com.amazonaws.waf.mobilesdk.b;

/** The field keys of the SDK's keyed value tables (com.amazonaws.waf.mobilesdk.a's builder maps). */
public final class WAFToken {

    private WAFToken() {
    }

    /** A field key: each value source maps the keys it supplies to its entries. */
    public enum valueOf {
        /**
         * Each constant's ordinal is its place in this list, so inserting or reordering constants
         * shifts the ordinals after it. Names such as hashCode or ordinal are ordinary keys here,
         * not the enum's methods.
         */
        WAFConfiguration$1,
        WAFConfiguration$ApplicationIntegrationURL,
        WAFConfiguration$Build,
        WAFConfiguration$DomainName,
        WAFConfiguration$WAFConfigurationBuilder,
        WAFTokenProvider,
        WAFTokenResultCallback,
        allWafconfiguration,
        applicationIntegrationURL,
        applicationSet,
        backgroundRefreshEnabled,
        build,
        compareTo,
        domainName,
        equals,
        getApplicationIntegrationURL,
        getApplicationIntegrationURLObject,
        getClass,
        getCookieDomain,
        getDeclaringClass,
        getDomainName,
        getMaxRetryCount,
        getToken,
        getTokenCookiePath,
        hashCode,
        isBackgroundRefreshEnabled,
        isSetTokenCookie,
        maxErrorTokenRefreshDelayMSec,
        maxRetryCount,
        name,
        nameUrlobject,
        notify,
        notifyAll,
        onTokenReady,
        onTokenResult,
        ordinal,
        ordinalEmpty,
        setTokenCookie,
        shutdown,
        toString,
        tokenCookiePath,
        tokenRefreshDelaySec,
        wafconfigurationUrl,
        wait,
        writeIs,
        writeReplace
    }
}

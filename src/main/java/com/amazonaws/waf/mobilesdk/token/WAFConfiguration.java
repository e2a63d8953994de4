/*
 * Holds the validated settings for token fetching: an application integration endpoint, a domain
 * for the token cookie, refresh timing and retry limits. A staged builder makes callers supply the
 * endpoint first and then the domain name. Only after that do the optional setters and build()
 * become reachable. All checking happens once, in the private constructor that build() calls. It
 * throws IllegalArgumentException on the first rule broken and fills in derived values such as the
 * cookie domain and the default retry count. Once built, the object offers only getters.
 */
package com.amazonaws.waf.mobilesdk.token;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Developer Property accept for Token provided
 *  Mandatory field: applicationIntegrationURL or applicationIntegrationURLObject property
 *  required to initialize the WAF_Mobile_SDK Capabilities
 */
public class WAFConfiguration {
    /**
     * Endpoint string with at most one trailing slash removed; the URL object below is always
     * built from this same trimmed string.
     */
    private String applicationIntegrationURL;
    // Can be used to replace native applicationIntegrationString
    private URL applicationIntegrationURLObject;
    // User's custom Domain Name
    private String domainName;
    // Cookie Domain Name
    private String cookieDomain;
    // determines if token cookie should be set
    private boolean setTokenCookie;
    // cookie path for token cookie
    private String tokenCookiePath;
    // time interval for recurring token refresh
    private long tokenRefreshDelaySec;
    // max retries before the callback is returned
    private int maxRetryCount;
    // Time for backoff retry strategy
    private long maxErrorTokenRefreshDelayMSec;
    // indicate if token should be refreshed in background
    private boolean backgroundRefreshEnabled;

    /**
     * Checks run in a fixed order, so a configuration that breaks several rules reports only the
     * first one; any failure aborts construction, so no half-filled object escapes.
     */
    private WAFConfiguration(WAFConfigurationBuilder builder) {
        // token refresh delay must lie between 88 and 300 seconds
        if (builder.tokenRefreshDelaySec > 300 || builder.tokenRefreshDelaySec < 88) {
            throw new IllegalArgumentException(String.format(
                    "Token Refresh delay must be >= %d and <= %d seconds but found %d",
                    88, 300, builder.tokenRefreshDelaySec));
        }

        // Zero and negative delays are rejected, while exactly 30000 ms is still accepted; the
        // builder default is 5000 ms.
        if (builder.maxErrorTokenRefreshDelayMSec <= 0 ||
                builder.maxErrorTokenRefreshDelayMSec > 30 * 1000) {
            throw new IllegalArgumentException(String.format(
                    "Max retry delay must be > 0 and <= %d milli seconds",
                    30 * 1000));
        }

        // Endpoint URL
        try {
            // The string form wins when both forms were set. Either way the URL object is rebuilt
            // from the trimmed string, so the two getters describe the same address.
            if (builder.applicationIntegrationURL != null) {
                // if application integration URL has trailing "/ " then remove it directly
                String localApplicationIntegrationURL = builder.applicationIntegrationURL;
                applicationIntegrationURL =
                        localApplicationIntegrationURL.endsWith("/") ?
                        localApplicationIntegrationURL.substring(0, localApplicationIntegrationURL.length() - 1) :
                        localApplicationIntegrationURL;
                applicationIntegrationURLObject =
                        new URL(applicationIntegrationURL);
            } else if (builder.applicationIntegrationURLObject != null) {
                // if application integration URL has trailing "/ " then remove it directly
                String localApplicationIntegrationURL = builder.applicationIntegrationURLObject.toString();
                applicationIntegrationURL =
                        localApplicationIntegrationURL.endsWith("/") ?
                        localApplicationIntegrationURL.substring(0, localApplicationIntegrationURL.length() - 1) :
                        localApplicationIntegrationURL;
                applicationIntegrationURLObject =
                        new URL(applicationIntegrationURL);
            } else {
                // Neither form was set. This is thrown inside the try, but it is not a
                // MalformedURLException, so it propagates unchanged.
                throw new IllegalArgumentException("Mandatory field Application Integration URL is missing");
            }
        } catch (MalformedURLException e) {
            // A string the URL class cannot parse, such as one with an unknown protocol, ends up
            // here, with the parse error kept as the cause.
            throw new IllegalArgumentException("Found malformed application integration url", e);
        }

        // domain name validation
        try {
            // check domain name should not contain any scheme.
            URI domainNameURI = new URI(builder.domainName);
            if (domainNameURI.getScheme() != null) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains scheme");
            }

            // An empty query, as in "example.com?", passes; "example.com?a=1" fails.
            if (domainNameURI.getQuery() != null && !domainNameURI.getQuery().isEmpty()) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains query");
            }

            // Adding http scheme as url validation by uri class needs a scheme
            // so that host can be accessed
            URI domainNameURI2 = new URI("http://" + builder.domainName);
            // check Domain Name should not contain path character
            if (domainNameURI2.getPath() != null && !domainNameURI2.getPath().isEmpty()) {
                throw new IllegalArgumentException("Domain Name isn't valid as it contains path");
            }
            // check Domain Name should not contain a port
            if (domainNameURI2.getPort() != -1) {
                // getPort returns -1 when no port is present, so any explicit port in the
                // authority fails here.
                throw new IllegalArgumentException("Domain Name isn't valid as it contains port");
            }
        } catch (URISyntaxException e) {
            // Characters that URI refuses, such as spaces, in either of the two parses end up
            // here.
            throw new IllegalArgumentException("Domain Name provided isn't a valid URI string", e);
        }

        // The builder default "/" passes; a value such as "app" fails.
        if (!builder.tokenCookiePath.startsWith("/")) {
            throw new IllegalArgumentException("tokenCookiePath should start with /");
        }

        domainName = builder.domainName;
        // A leading dot is added, so "example.com" gives ".example.com".
        cookieDomain = "." + builder.domainName;
        setTokenCookie = builder.setTokenCookie;
        tokenCookiePath = builder.tokenCookiePath;
        tokenRefreshDelaySec = builder.tokenRefreshDelaySec;

        if (builder.maxRetryCount != null) {
            // Both 0 and 10 are accepted; only values outside that range throw.
            if (builder.maxRetryCount < 0 || builder.maxRetryCount > 10) {
                throw new IllegalArgumentException(
                        String.format("Max retry before return callback must be < %d and >=  0", 10));
            }
        } else {
            // With no explicit count, background refresh picks 5 retries and foreground picks 3.
            // The default is written back into the builder, so a second build() from the same
            // builder treats it as explicitly set, even if backgroundRefreshEnabled changed in
            // between.
            if (builder.backgroundRefreshEnabled) {
                builder.maxRetryCount = 5;
            } else {
                builder.maxRetryCount = 3;
            }
        }
        maxRetryCount = builder.maxRetryCount;

        maxErrorTokenRefreshDelayMSec = builder.maxErrorTokenRefreshDelayMSec;
        backgroundRefreshEnabled = builder.backgroundRefreshEnabled;
    }

    /**
     * Entry to the staged builder. The returned type offers only the two endpoint setters, which
     * lead to domainName, which in turn leads to the optional setters and build().
     */
    public static ApplicationIntegrationURL builder() {
        return new WAFConfigurationBuilder();
    }

    public String getApplicationIntegrationURL() {
        return applicationIntegrationURL;
    }

    public URL getApplicationIntegrationURLObject() {
        return applicationIntegrationURLObject;
    }

    public String getCookieDomain() {
        return cookieDomain;
    }

    public String getDomainName() {
        return domainName;
    }

    public long getMaxErrorTokenRefreshDelayMSec() {
        return maxErrorTokenRefreshDelayMSec;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public String getTokenCookiePath() {
        return tokenCookiePath;
    }

    public long getTokenRefreshDelaySec() {
        return tokenRefreshDelaySec;
    }

    public boolean isBackgroundRefreshEnabled() {
        return backgroundRefreshEnabled;
    }

    public boolean isSetTokenCookie() {
        return setTokenCookie;
    }

    /**
     * Implements all three stages, with each stage method returning this, typed as the next stage.
     * Fields left unset keep the defaults below, and nothing is checked until build().
     */
    public static class WAFConfigurationBuilder implements
            ApplicationIntegrationURL, DomainName, Build {
        private String applicationIntegrationURL;
        private URL applicationIntegrationURLObject;
        private String domainName;
        private long tokenRefreshDelaySec = 88;
        /**
         * Boxed so that null can mean "not set", which lets the constructor choose a default based
         * on background refresh.
         */
        private Integer maxRetryCount;
        private long maxErrorTokenRefreshDelayMSec = 5000;
        private boolean backgroundRefreshEnabled = true;
        private boolean setTokenCookie = true;
        private String tokenCookiePath = "/";

        /**
         * Private, so instances come only from builder().
         */
        private WAFConfigurationBuilder() {

        }

        @Override
        public DomainName applicationIntegrationURL(String applicationIntegrationURL) {
            this.applicationIntegrationURL = applicationIntegrationURL;
            return this;
        }

        @Override
        public DomainName applicationIntegrationURL(URL applicationIntegrationURLObject) {
            this.applicationIntegrationURLObject = applicationIntegrationURLObject;
            return this;
        }

        @Override
        public WAFConfigurationBuilder backgroundRefreshEnabled(boolean backgroundRefreshEnabled) {
            this.backgroundRefreshEnabled = backgroundRefreshEnabled;
            return this;
        }

        @Override
        public WAFConfiguration build() {
            // Every validation and default happens in this constructor call, so rule breaches
            // surface here and not in the setters.
            return new WAFConfiguration(this);
        }

        @Override
        public WAFConfigurationBuilder domainName(String domainName) {
            this.domainName = domainName;
            return this;
        }

        @Override
        public WAFConfigurationBuilder maxErrorTokenRefreshDelayMSec(long maxErrorTokenRefreshDelayMSec) {
            this.maxErrorTokenRefreshDelayMSec = maxErrorTokenRefreshDelayMSec;
            return this;
        }

        @Override
        public WAFConfigurationBuilder maxRetryCount(Integer maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        @Override
        public WAFConfigurationBuilder setTokenCookie(boolean setTokenCookie) {
            this.setTokenCookie = setTokenCookie;
            return this;
        }

        @Override
        public WAFConfigurationBuilder tokenCookiePath(String tokenCookiePath) {
            this.tokenCookiePath = tokenCookiePath;
            return this;
        }

        @Override
        public WAFConfigurationBuilder tokenRefreshDelaySec(long tokenRefreshDelaySec) {
            this.tokenRefreshDelaySec = tokenRefreshDelaySec;
            return this;
        }
    }

    /**
     * Final stage. Its setters may be called in any order and more than once before build(), with
     * the last value winning.
     */
    public interface Build {
        Build backgroundRefreshEnabled(boolean backgroundRefreshEnabled);
        WAFConfiguration build();
        Build maxErrorTokenRefreshDelayMSec(long maxErrorTokenRefreshDelayMSec);
        Build maxRetryCount(Integer maxRetryCount);
        Build setTokenCookie(boolean setTokenCookie);
        Build tokenCookiePath(String tokenCookiePath);
        Build tokenRefreshDelaySec(long tokenRefreshDelaySec);
    }

    /**
     * Second stage: the domain name must be given before any optional setting or build().
     */
    public interface DomainName {
        Build domainName(String domainName);
    }

    /**
     * First stage: exactly one endpoint form is chosen here, as a string or as a URL.
     */
    public interface ApplicationIntegrationURL {
        DomainName applicationIntegrationURL(String applicationIntegrationURL);
        DomainName applicationIntegrationURL(URL applicationIntegrationURLObject);
    }
}

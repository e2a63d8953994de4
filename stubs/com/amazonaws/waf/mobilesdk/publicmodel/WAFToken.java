// Stand-in for the AWS WAF mobile SDK (not served by any registry): a bot-control token.
package com.amazonaws.waf.mobilesdk.publicmodel;

public class WAFToken {
    private final String value;

    /** A blank token, as a token holder's builder starts with. */
    public WAFToken() {
        this("");
    }

    public WAFToken(String value) {
        this.value = value;
    }

    public boolean isTokenNullOrEmpty() {
        return value == null || value.isEmpty();
    }

    public String getValue() {
        return value;
    }
}

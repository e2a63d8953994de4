package com.amazonaws.waf.mobilesdk.state;

/** The state of a fetched token, as token.TokenHolder records it. */
public final class TokenState {

    private TokenState() {
    }

    /** The kind of a token fetch result. */
    public enum Type {
    }
}

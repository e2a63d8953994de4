package com.amazonaws.waf.mobilesdk.token;

import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.state.TokenState;

import java.sql.Timestamp;

/**
 * Result of one token fetch: a token or an error message, a state type and two times. After
 * construction only the creation timestamp can change, through setTimestamp.
 */
public final class TokenHolder {

    private WAFToken token;
    private TokenState.Type type;
    private String errorMessage;
    private Timestamp timestamp;
    private Timestamp expiration;

    /**
     * This object holds the token value together with the expiration and the timestamp
     * when the token was created.
     *
     */

    public TokenHolder(final TokenHolder.Builder builder) {
        // Builder fields are copied once here, so reusing or changing the builder afterwards does
        // not affect this holder.
        this.token = Builder.getToken(builder);
        this.type = Builder.getType(builder);
        this.errorMessage = Builder.getErrorMessage(builder);
        this.expiration = Builder.getTimestamp(builder);
        this.timestamp = Builder.getTimestamp(builder);
    }

    /**
     * Gets the timestamp with creation time when the token was created
     *
     */
    public final Timestamp getTimestamp() {
        return this.timestamp;
    }

    /**
     * Gets the underlying token
     */
    public final WAFToken getToken() {
        return this.token;
    }


    /**
     * Tests the validity and confirms that the expiration date is not in the past.
     *
     */
    public final boolean isTokenValid() {
        //token is valid only if it has an expiration that has not passed yet
        return !((this.expiration == null) || (this.token == null) || (this.token.isTokenNullOrEmpty())) && new Timestamp(System.currentTimeMillis())
                .before(getExpiration());
    }

    /**
     * Gets the expiration time of the current token.
     */
    public final Timestamp getExpiration() {
        // May be null. isTokenValid checks for null before comparing, so a holder without an
        // expiration is reported invalid instead of throwing.
        return this.expiration;
    }

    /**
     * Holds the type of token.
     */
    public final TokenState.Type getType() {
        return this.type;
    }


    /**
     * Sets the Timestamp that the token was created.
     */

    public final void setTimestamp(final Timestamp timestamp) {
        this.timestamp = timestamp;
    }



    /**
     * Builder provides a 'fluent' interface to construct the TokenHolder
     */

    public static final class Builder {
        /**
        * this is where we store the token.
         */
        private WAFToken token;
        private TokenState.Type type;
        private String errorMessage;
        private Timestamp expiration;
        private Timestamp timestamp;

        /**
         * Starts a builder with a blank token.
         */
        public Builder() {
            // The token starts as a new WAFToken rather than null. withToken(null) replaces it
            // with null, which isTokenValid also treats as invalid.
            token = new WAFToken();
        }

        public final Builder withToken(final WAFToken token) {
            this.token = token;
            return this;
        }

        public final Builder withErrorMessage(final String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public final Builder withType(final TokenState.Type type) {
            this.type = type;
            return this;
        }

        public final Builder withTimestamp(final Timestamp timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * These accessors return null for any field that was never set on the builder.
         */
        public static String getErrorMessage(TokenHolder.Builder builder) {
            return builder.errorMessage;
        }

        public static TokenState.Type getType(TokenHolder.Builder builder) {
            return builder.type;
        }

        public static WAFToken getToken(TokenHolder.Builder builder) {
            return builder.token;
        }

        public static Timestamp getTimestamp(TokenHolder.Builder builder) {
            return builder.timestamp;
        }

        public static Timestamp getExpiration(TokenHolder.Builder builder) {
            return builder.expiration;
        }


    }
}

/*
 * Holds a parsed challenge reply, in which challengeType and challenge are filled from the
 * snake_case keys and token and code from their field names. After parsing, only token can be
 * replaced, through setToken.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

public class ChallengeResponse {

    @SerializedName("challenge_type")
    ChallengeModel.ChallengeType challengeType;

    @SerializedName("challenge")
    Challenge challenge;

    String token;
    int code;

    public final ChallengeModel.ChallengeType getChallengeType() {
        return challengeType;
    }

    public final int getCode() {
        return code;
    }

    public final Challenge getChallenge() {
        return challenge;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}

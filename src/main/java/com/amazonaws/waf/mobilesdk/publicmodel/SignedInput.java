package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

public class SignedInput {
    @SerializedName("hmac")
    String hmac;

    @SerializedName("input")
    String input;

    public final String getInput() {
        return input;
    }
}

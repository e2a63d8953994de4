/*
 * Exposes a map from field keys to handlers plus six parameterless accessors, each returning a new
 * getValue built from an empty string. Each accessor and builder also overwrites one static
 * counter with a sum taken from the other, so the counters are shared by all instances and change
 * with every call, in any order. Both start at 1 and 0, and each update is (other + positive
 * constant) % 128, so they stay within 0 to 127.
 */
package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.b.WAFToken.valueOf;
import com.amazonaws.waf.mobilesdk.b.getValue;

import app.waf.WafTokenValues;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class WAFToken implements isTokenNullOrEmpty {
    // Scratch counters advanced by every accessor; their values never reach a result.
    private static int SDKError = 1;
    private static int values = 0;
    private Context WAFToken_2;

    public WAFToken(Context context) {
        this.WAFToken_2 = context;
    }

    public final getValue SDKError() {
        getValue value = new getValue("");
        int i = SDKError;
        int i1 = i & 0x61;
        int i2 = (i ^ 0x61 | i1) << 1;
        int i3 = -((i | 0x61) & ~i1);
        // i2 is 2*(i|0x61) and i3 is -(i^0x61), and the final sum adds them, giving i + 0x61; from
        // SDKError = 1 this sets values to 98.
        values = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        return value;
    }

    public final getValue WAFToken() {
        getValue value = new getValue("");
        int i = values;
        // The sum is i + 0x41 built from bitwise parts, so values = 98 gives SDKError = 35.
        SDKError = ((i & ~0x41 | ~i & 0x41) + ((i & 0x41) << 1)) % 128;
        return value;
    }

    // Maps each field key to a handler bound to this instance.
    @Override
    public final Map<valueOf, SDKError<getValue>> builder() {
        Map<valueOf, SDKError<getValue>> hashMap = new HashMap();
        // Indexes 0 to 5 each appear once; a repeated key would replace the earlier handler in the
        // HashMap.
        hashMap.put(valueOf.onTokenReady, new WafTokenValues(this, 0));
        hashMap.put(valueOf.WAFTokenProvider, new WafTokenValues(this, 1));
        hashMap.put(valueOf.WAFConfiguration$WAFConfigurationBuilder, new WafTokenValues(this, 2));
        hashMap.put(valueOf.domainName, new WafTokenValues(this, 3));
        hashMap.put(valueOf.getToken, new WafTokenValues(this, 4));
        hashMap.put(valueOf.shutdown, new WafTokenValues(this, 5));
        // With SDKError = 1 this gives values = 76.
        values = (75 + SDKError) % 128;
        return hashMap;
    }

    public final getValue getTokenRefreshDelaySec() {
        getValue value = new getValue("");
        int current = values;
        int i = current & 0x75;
        int i1 = -(-(current | 0x75));
        // i is a subset of i1, so i2 works out to current + 0x75.
        int i2 = (i & i1) + (i1 | i);
        SDKError = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final getValue getValue() {
        getValue value = new getValue("");
        int i = SDKError;
        int i1 = i & 0x79;
        int i2 = i1 - ~-(-(i ^ 0x79 | i1)) - 1;
        values = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final getValue valueOf() {
        getValue value = new getValue("");
        int i = values;
        // (i & 7) + (i | 7) equals i + 7, so values = 76 gives SDKError = 83.
        SDKError = ((i & 7) + (i | 7)) % 128;
        return value;
    }

    public final getValue values() {
        getValue value = new getValue("");
        int i = SDKError;
        int i1 = -2 - ~((i ^ 0x76) + ((i & 0x76) << 1));
        values = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 62 / 0;
        }
        return value;
    }
}

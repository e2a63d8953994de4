/*
 * Supplies keyed values. builder returns a map from each valueOf key to a WafValueSupplier bound
 * to this instance and a distinct index, and every accessor returns a fresh b.getValue object.
 * Each accessor reads one of two static counters shared by all instances and writes the other,
 * adding a constant and reducing mod 128, so what a call does depends on the order of earlier
 * calls on any instance. Some accessors throw when the new sum has the parity they test.
 */
package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.b.WAFToken.valueOf;

import app.waf.WafValueSupplier;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides builder from isTokenNullOrEmpty. Instances differ only in the stored context, since
 * both counters are static.
 */
public final class getValue implements isTokenNullOrEmpty {

    // Counters scrambled on every accessor call; odd/even results pick the throwing branches.
    private static int values = 1;
    /**
     * Defaults to zero, so the first read in WAFConfiguration stores 0 + 101 = 101 into values.
     */
    private static int WAFToken_2;

    /**
     * Keeps the context given to the constructor. The methods here do not read it.
     */
    private Context SDKError;

    public getValue(Context context) {
        this.SDKError = context;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue WAFToken() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = values;
        // The bit expression equals values + 107, because (a^b)|(a&b) is a|b and 2(a|b) minus
        // (a^b) is a+b. From the initial values of 1 this gives 108, which is stored in
        // WAFToken_2, and 108 is even, so the call returns normally.
        int i11 = (((i10 ^ 107) | (i10 & 107)) << 1) - ((i10 | 107) & (~(i10 & 107)));
        WAFToken_2 = i11 % 128;
        // An odd sum reaches throw null, which raises a NullPointerException to the caller.
        if (i11 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue WAFConfiguration() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        // Equals WAFToken_2 + 101 mod 128. Both counters stay in 0..127, so the sum cannot
        // overflow and % never sees a negative value.
        values = (((i10 | 101) << 1) - (i10 ^ 101)) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue valueOf() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        values = (((i10 | 57) << 1) - (i10 ^ 57)) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue SDKError() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = values;
        // (i & 62) + (i | 62) is i + 62, so this stores values + 61 mod 128.
        WAFToken_2 = ((i10 & 62) + (i10 | 62) - 1) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue values() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        // Simplifies to WAFToken_2 + 87. Here an even sum throws, the opposite parity to WAFToken.
        // With WAFToken_2 at 0 the sum is 87, which is odd, so the object is returned.
        int i11 = (i10 ^ 87) + ((i10 & 87) << 1);
        values = i11 % 128;
        if (i11 % 2 == 0) {
            throw null;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getValue() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        // Xor plus the doubled and is plain addition, so this is WAFToken_2 + 39 mod 128.
        values = (((i10 | 39) & ~(i10 & 39)) + ((i10 & 39) << 1)) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getDomainName() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2 + 72;
        // ~x is -x - 1, so ~x + 2x is x - 1, and i11 ends up as WAFToken_2 + 71.
        int i11 = ~i10 + (i10 << 1);
        values = i11 % 128;
        // An even i11 divides by zero, raising an ArithmeticException. The result i12 is never
        // read.
        if (i11 % 2 == 0) {
            int i12 = 75 / 0;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue isSetTokenCookie() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        values = (((i10 | 63) << 1) - (i10 ^ 63)) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue isBackgroundRefreshEnabled() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = values;
        // Equals values + 9, and an odd sum divides by zero. With values at 1 the sum is 10, so
        // the call passes.
        int i11 = ((i10 | 9) << 1) - (i10 ^ 9);
        WAFToken_2 = i11 % 128;
        if (i11 % 2 != 0) {
            int i12 = 57 / 0;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue WAFConfiguration$ApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        // Plain addition. With values at 1 the sum is 54, which is even, so nothing is thrown.
        int i10 = values + 53;
        WAFToken_2 = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getCookieDomain() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = values + 69;
        WAFToken_2 = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = values + 29;
        WAFToken_2 = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getTokenRefreshDelaySec() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        // Same addition pattern as getValue, giving WAFToken_2 + 65 mod 128.
        values = (((i10 | 65) & ~(i10 & 65)) + ((i10 & 65) << 1)) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getApplicationIntegrationURLObject() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = values;
        // Equals values + 71, and odd sums throw. With values at 1 the sum is 72, which passes.
        int i11 = ((i10 | 71) & ~(i10 & 71)) + ((i10 & 71) << 1);
        WAFToken_2 = i11 % 128;
        if (i11 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue WAFConfiguration$Build() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        // (i & 68) + (i | 68) - 1 is WAFToken_2 + 67, then reduced mod 128.
        values = (((i10 & 68) + (i10 | 68)) - 1) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getMaxErrorTokenRefreshDelayMSec() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        // (i&21)|(i|21) is i|21 and the subtracted term is i^21, so the result is WAFToken_2 + 21.
        // Even sums throw.
        int i11 = (((i10 & 21) | (i10 | 21)) << 1) - ((~(i10 & 21)) & (i10 | 21));
        values = i11 % 128;
        if (i11 % 2 == 0) {
            throw null;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue isTokenNullOrEmpty() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        values = (((i10 | 109) << 1) - (i10 ^ 109)) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getTokenCookiePath() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        // (i^61)|(i&61) is i|61, so this is WAFToken_2 + 61 mod 128.
        values = ((i10 & 61) + ((i10 ^ 61) | (i10 & 61))) % 128;
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue WAFConfiguration$1() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        // Odd sums divide by zero. With values at 1 the sum is 66, which is even, so the object is
        // returned.
        int i10 = values + 65;
        WAFToken_2 = i10 % 128;
        if (i10 % 2 != 0) {
            int i11 = 87 / 0;
        }
        return obj;
    }

    public final com.amazonaws.waf.mobilesdk.b.getValue getMaxRetryCount() {
        com.amazonaws.waf.mobilesdk.b.getValue obj = new com.amazonaws.waf.mobilesdk.b.getValue("");
        int i10 = WAFToken_2;
        values = (((i10 | 103) << 1) - (i10 ^ 103)) % 128;
        return obj;
    }

    @Override
    public final Map<valueOf, SDKError<com.amazonaws.waf.mobilesdk.b.getValue>> builder() {
        // A new raw HashMap is built on every call and returned as the typed map. Each listed key
        // gets its own WafValueSupplier holding this instance and an index from 0 to 19, each
        // index used once, with index 1 placed last on applicationSet.
        HashMap hashMap = new HashMap();
        hashMap.put(valueOf.name, new WafValueSupplier(this, 0));
        hashMap.put(valueOf.ordinal, new WafValueSupplier(this, 2));
        hashMap.put(valueOf.onTokenResult, new WafValueSupplier(this, 3));
        hashMap.put(valueOf.WAFTokenResultCallback, new WafValueSupplier(this, 4));
        hashMap.put(valueOf.equals, new WafValueSupplier(this, 5));
        hashMap.put(valueOf.compareTo, new WafValueSupplier(this, 6));
        hashMap.put(valueOf.toString, new WafValueSupplier(this, 7));
        hashMap.put(valueOf.hashCode, new WafValueSupplier(this, 8));
        hashMap.put(valueOf.getDeclaringClass, new WafValueSupplier(this, 9));
        hashMap.put(valueOf.writeReplace, new WafValueSupplier(this, 10));
        hashMap.put(valueOf.notify, new WafValueSupplier(this, 11));
        hashMap.put(valueOf.wait, new WafValueSupplier(this, 12));
        hashMap.put(valueOf.getClass, new WafValueSupplier(this, 13));
        hashMap.put(valueOf.notifyAll, new WafValueSupplier(this, 14));
        hashMap.put(valueOf.allWafconfiguration, new WafValueSupplier(this, 15));
        hashMap.put(valueOf.wafconfigurationUrl, new WafValueSupplier(this, 16));
        hashMap.put(valueOf.writeIs, new WafValueSupplier(this, 17));
        hashMap.put(valueOf.ordinalEmpty, new WafValueSupplier(this, 18));
        hashMap.put(valueOf.nameUrlobject, new WafValueSupplier(this, 19));
        hashMap.put(valueOf.applicationSet, new WafValueSupplier(this, 1));
        // Advances WAFToken_2 to values + 63 mod 128 after the map is filled. This does not change
        // the returned map.
        WAFToken_2 = (values + 63) % 128;
        return hashMap;
    }
}

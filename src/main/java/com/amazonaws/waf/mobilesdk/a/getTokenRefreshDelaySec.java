/*
 * Exposes a map from twenty field keys to WafTokenRefreshValues handlers, each holding this
 * instance and an index, plus parameterless accessors that each return a new getValue built from
 * an empty string. Each accessor and builder writes one static counter, WAFToken_2 or valueOf_2,
 * from the current value of the other, so all instances share them and each update depends on the
 * calls made before it. Both start at 1 and 0, and every write is (other + positive constant) %
 * 128, so both stay within 0 to 127. Each counter is written before any check on its parity, so
 * the update takes effect either way.
 */
package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.b.WAFToken.valueOf;
import com.amazonaws.waf.mobilesdk.b.getValue;

import app.waf.WafTokenRefreshValues;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class getTokenRefreshDelaySec implements isTokenNullOrEmpty {
    // Scratch counters advanced by every accessor; their values never reach a result.
    private static int WAFToken_2 = 1;
    private static int valueOf_2 = 0;
    private Context getValue;

    public getTokenRefreshDelaySec(Context context) {
        this.getValue = context;
    }

    public final getValue SDKError() {
        getValue value = new getValue("");
        int current = valueOf_2;
        // Since ~x is -x - 1, this reduces to (current & 0x61) + (current | 0x61), which is
        // current + 97; from valueOf_2 = 0 it gives 97.
        int i = (current & 0x61) - ~-(-(current | 0x61)) - 1;
        WAFToken_2 = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final getValue WAFConfiguration() {
        getValue value = new getValue("");
        int current = valueOf_2;
        int i = current & 0x3f;
        int i1 = (current | 0x3f) & ~i;
        int i2 = -(-(i << 1));
        // i1 is current ^ 0x3f and i2 is twice current & 0x3f; their sum is current + 63, so 0
        // gives 63.
        WAFToken_2 = ((i1 ^ i2) + ((i1 & i2) << 1)) % 128;
        return value;
    }

    public final getValue WAFConfiguration$1() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        int i1 = i & 3;
        int i2 = (i | 3) & ~i1;
        int i3 = -(-(i1 << 1));
        // i2 is i ^ 3 and i3 is twice i & 3; doubling their OR and subtracting their XOR adds
        // them, giving i + 3, so WAFToken_2 = 1 gives 4.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        valueOf_2 = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final getValue WAFConfiguration$ApplicationIntegrationURL() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        int i1 = i | 0x2b;
        // The masked term is i ^ 0x2b, so the result is 2*(i|0x2b) - (i^0x2b), which equals i +
        // 43; WAFToken_2 = 1 gives 44.
        int i2 = (i1 << 1) - ~-(~(i & 0x2b) & i1) - 1;
        valueOf_2 = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final getValue WAFConfiguration$Build() {
        getValue value = new getValue("");
        // From WAFToken_2 = 1 this gives 90.
        valueOf_2 = (WAFToken_2 + 89) % 128;
        return value;
    }

    public final getValue WAFToken() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        // The AND plus the OR equals i + 11.
        int i1 = (i & 0xb) + (i | 0xb);
        valueOf_2 = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Maps each field key to a handler bound to this instance.
    @Override
    public final Map<valueOf, SDKError<getValue>> builder() {
        Map<valueOf, SDKError<getValue>> hashMap = new HashMap();
        hashMap.put(valueOf.isBackgroundRefreshEnabled, new WafTokenRefreshValues(this, 0));
        hashMap.put(valueOf.getMaxRetryCount, new WafTokenRefreshValues(this, 2));
        hashMap.put(valueOf.getApplicationIntegrationURL, new WafTokenRefreshValues(this, 3));
        hashMap.put(valueOf.getApplicationIntegrationURLObject, new WafTokenRefreshValues(this, 4));
        hashMap.put(valueOf.isSetTokenCookie, new WafTokenRefreshValues(this, 5));
        hashMap.put(valueOf.getDomainName, new WafTokenRefreshValues(this, 6));
        hashMap.put(valueOf.getCookieDomain, new WafTokenRefreshValues(this, 7));
        hashMap.put(valueOf.getTokenCookiePath, new WafTokenRefreshValues(this, 8));
        hashMap.put(valueOf.WAFConfiguration$ApplicationIntegrationURL, new WafTokenRefreshValues(this, 9));
        hashMap.put(valueOf.WAFConfiguration$1, new WafTokenRefreshValues(this, 10));
        hashMap.put(valueOf.WAFConfiguration$Build, new WafTokenRefreshValues(this, 11));
        hashMap.put(valueOf.maxRetryCount, new WafTokenRefreshValues(this, 12));
        hashMap.put(valueOf.applicationIntegrationURL, new WafTokenRefreshValues(this, 13));
        hashMap.put(valueOf.tokenRefreshDelaySec, new WafTokenRefreshValues(this, 14));
        hashMap.put(valueOf.maxErrorTokenRefreshDelayMSec, new WafTokenRefreshValues(this, 15));
        hashMap.put(valueOf.WAFConfiguration$DomainName, new WafTokenRefreshValues(this, 16));
        hashMap.put(valueOf.setTokenCookie, new WafTokenRefreshValues(this, 17));
        hashMap.put(valueOf.build, new WafTokenRefreshValues(this, 18));
        hashMap.put(valueOf.backgroundRefreshEnabled, new WafTokenRefreshValues(this, 19));
        // tokenCookiePath is put last but takes index 1; the indexes 0 to 19 each appear once
        // across the twenty entries.
        hashMap.put(valueOf.tokenCookiePath, new WafTokenRefreshValues(this, 1));
        int i = WAFToken_2;
        int i1 = i & 0x3d;
        int i2 = -(-(i | 0x3d));
        // i1 and i2 are the AND and the OR of i with 0x3d, and XOR plus doubled AND adds them,
        // giving i + 61; WAFToken_2 = 1 gives 62.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        valueOf_2 = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    public final getValue getApplicationIntegrationURL() {
        getValue value = new getValue("");
        int current = valueOf_2;
        int i = (current | 0x3b) << 1;
        int i1 = -(~current & 0x3b | current & ~0x3b);
        // i is 2*(current|0x3b) and i1 is -(current^0x3b); the last step adds them, giving current
        // + 59.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        WAFToken_2 = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final getValue getApplicationIntegrationURLObject() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        int i1 = i | 0x4f;
        int i2 = i1 << 1;
        int i3 = -(~(i & 0x4f) & i1);
        // i2 minus (i ^ 0x4f) gives i + 79, so WAFToken_2 = 1 gives 80.
        valueOf_2 = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        return value;
    }

    public final getValue getCookieDomain() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        int i1 = i & ~0x29 | ~i & 0x29;
        int i2 = (i & 0x29) << 1;
        // i1 is i ^ 0x29 and i2 is twice i & 0x29; adding them gives i + 41.
        int i3 = (i1 & i2) + (i2 | i1);
        valueOf_2 = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 28 / 0;
        }
        return value;
    }

    public final getValue getDomainName() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        int i1 = i & 0x75;
        int i2 = i | 0x75;
        // i1 lies inside i2, so doubling i2 and subtracting i2 - i1 leaves i1 + i2, which is i +
        // 117.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        valueOf_2 = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final getValue getMaxErrorTokenRefreshDelayMSec() {
        getValue value = new getValue("");
        int i = WAFToken_2 + 45;
        valueOf_2 = i % 128;
        if (i % 2 != 0) {
            int i1 = 35 / 0;
        }
        return value;
    }

    public final getValue getMaxRetryCount() {
        getValue value = new getValue("");
        int current = valueOf_2;
        int i = (current | 0x1b) << 1;
        int i1 = -(current ^ 0x1b);
        // 2*(current|0x1b) minus (current^0x1b) equals current + 27.
        WAFToken_2 = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        return value;
    }

    public final getValue getTokenCookiePath() {
        getValue value = new getValue("");
        int current = valueOf_2;
        // The AND plus the OR is current + 126, so subtracting 1 gives current + 125; 0 gives 125.
        int i = (current & 0x7e) + (current | 0x7e) - 1;
        WAFToken_2 = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final getValue getTokenRefreshDelaySec() {
        getValue value = new getValue("");
        int i = WAFToken_2 + 31;
        valueOf_2 = i % 128;
        if (i % 2 != 0) {
            int i1 = 55 / 0;
        }
        return value;
    }

    public final getValue getValue() {
        getValue value = new getValue("");
        int i = valueOf_2 + 86;
        // ~i + 2i equals i - 1, so WAFToken_2 becomes (valueOf_2 + 85) % 128; 0 gives 85.
        WAFToken_2 = (~i + (i << 1)) % 128;
        return value;
    }

    public final getValue isBackgroundRefreshEnabled() {
        getValue value = new getValue("");
        WAFToken_2 = (valueOf_2 + 83) % 128;
        return value;
    }

    public final getValue isSetTokenCookie() {
        getValue value = new getValue("");
        int current = valueOf_2;
        int i = current & 0x29;
        int i1 = (current | 0x29) & ~i;
        int i2 = -(-(i << 1));
        // i1 is current ^ 0x29 and i2 is twice current & 0x29; the final expression adds them,
        // giving current + 41.
        WAFToken_2 = (((i1 | i2) << 1) - (i1 ^ i2)) % 128;
        return value;
    }

    public final getValue isTokenNullOrEmpty() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        int i1 = i ^ 0x39;
        // (i & 0x39) | (i ^ 0x39) is i | 0x39, so the result is 2*(i|0x39) - (i^0x39), which is i
        // + 57.
        valueOf_2 = (((i & 0x39 | i1) << 1) - i1) % 128;
        return value;
    }

    public final getValue valueOf() {
        getValue value = new getValue("");
        int current = valueOf_2;
        int i = current & 0x41;
        int i1 = current ^ 0x41 | i;
        // i1 reduces to current | 0x41, and i lies inside it, so i2 is current + 65.
        int i2 = (i & i1) + (i1 | i);
        WAFToken_2 = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final getValue values() {
        getValue value = new getValue("");
        int i = WAFToken_2;
        int i1 = i & 0xd;
        // The XOR part plus the doubled AND equals i + 13.
        int i2 = ((i | 0xd) & ~i1) + (i1 << 1);
        valueOf_2 = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return value;
    }
}

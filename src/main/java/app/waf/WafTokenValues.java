/*
 * Adapts one WAFToken method to the SDKError interface, chosen by the kind fixed at construction,
 * and calls it anew on each get.
 */
package app.waf;

import com.amazonaws.waf.mobilesdk.a.SDKError;
import com.amazonaws.waf.mobilesdk.a.WAFToken;
import com.amazonaws.waf.mobilesdk.b.getValue;

public final class WafTokenValues implements SDKError {
    public final WAFToken token;
    public final int kind;

    public WafTokenValues(WAFToken token, int kind) {
        this.kind = kind;
        this.token = token;
    }

    // kind selects which token method supplies the value
    @Override
    public final getValue get() {
        // Kinds 0 to 4 select the listed methods; 5 and any other value fall to getValue.
        switch (kind) {
            case 0: return token.valueOf();
            case 1: return token.WAFToken();
            case 2: return token.values();
            case 3: return token.SDKError();
            case 4: return token.getTokenRefreshDelaySec();
            default: return token.getValue();
        }
    }
}

/*
 * Adapts one method of a getTokenRefreshDelaySec delegate to the SDKError interface. The kind
 * fixed at construction picks which of twenty methods get calls, and the delegate is asked again
 * on every get.
 */
package app.waf;

import com.amazonaws.waf.mobilesdk.a.SDKError;
import com.amazonaws.waf.mobilesdk.a.getTokenRefreshDelaySec;
import com.amazonaws.waf.mobilesdk.b.getValue;

public final class WafTokenRefreshValues implements SDKError {
    public final getTokenRefreshDelaySec delegate;
    /**
     * Never changes after construction, so each object always forwards to the same delegate
     * method.
     */
    public final int kind;

    public WafTokenRefreshValues(getTokenRefreshDelaySec delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // kind selects which delegate method supplies the value
    @Override
    public final getValue get() {
        // Kinds 0 to 18 select the listed methods; 19 and any value outside that range, negatives
        // included, fall to getCookieDomain. For example, kind 12 returns getMaxRetryCount and
        // kind 25 returns getCookieDomain.
        switch (kind) {
            case 0: return delegate.SDKError();
            case 1: return delegate.WAFConfiguration$Build();
            case 2: return delegate.values();
            case 3: return delegate.valueOf();
            case 4: return delegate.getValue();
            case 5: return delegate.WAFToken();
            case 6: return delegate.getMaxErrorTokenRefreshDelayMSec();
            case 7: return delegate.WAFConfiguration();
            case 8: return delegate.getTokenRefreshDelaySec();
            case 9: return delegate.isTokenNullOrEmpty();
            case 10: return delegate.isSetTokenCookie();
            case 11: return delegate.isBackgroundRefreshEnabled();
            case 12: return delegate.getMaxRetryCount();
            case 13: return delegate.getApplicationIntegrationURL();
            case 14: return delegate.getApplicationIntegrationURLObject();
            case 15: return delegate.getDomainName();
            case 16: return delegate.WAFConfiguration$ApplicationIntegrationURL();
            case 17: return delegate.getTokenCookiePath();
            case 18: return delegate.WAFConfiguration$1();
            default: return delegate.getCookieDomain();
        }
    }
}

/*
 * Adapts one method of a delegate to the SDKError interface. The kind fixed at construction
 * chooses which of twenty methods get forwards to, and each get asks the delegate again with
 * nothing cached.
 */
package app.waf;

import com.amazonaws.waf.mobilesdk.a.SDKError;
import com.amazonaws.waf.mobilesdk.a.getValue;

public final class WafValueSupplier implements SDKError {
    /**
     * This getValue comes from the a package, while get returns the b package's getValue; the two
     * types only share a simple name.
     */
    public final getValue delegate;
    public final int kind;

    public WafValueSupplier(getValue delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // kind selects which delegate method supplies the value
    @Override
    public final com.amazonaws.waf.mobilesdk.b.getValue get() {
        // Kinds 0 to 18 select the listed methods; 19 and any value outside that range, negatives
        // included, fall to getDomainName. For example, kind 13 returns getMaxRetryCount and kind
        // 40 returns getDomainName.
        switch (kind) {
            case 0: return delegate.valueOf();
            case 1: return delegate.WAFConfiguration$Build();
            case 2: return delegate.SDKError();
            case 3: return delegate.getValue();
            case 4: return delegate.values();
            case 5: return delegate.WAFToken();
            case 6: return delegate.isTokenNullOrEmpty();
            case 7: return delegate.getTokenRefreshDelaySec();
            case 8: return delegate.getMaxErrorTokenRefreshDelayMSec();
            case 9: return delegate.WAFConfiguration();
            case 10: return delegate.isBackgroundRefreshEnabled();
            case 11: return delegate.getApplicationIntegrationURLObject();
            case 12: return delegate.getApplicationIntegrationURL();
            case 13: return delegate.getMaxRetryCount();
            case 14: return delegate.isSetTokenCookie();
            case 15: return delegate.WAFConfiguration$1();
            case 16: return delegate.getCookieDomain();
            case 17: return delegate.WAFConfiguration$ApplicationIntegrationURL();
            case 18: return delegate.getTokenCookiePath();
            default: return delegate.getDomainName();
        }
    }
}

/*
 * Adapts one WAFConfiguration method to the SDKError interface. The kind given at construction
 * picks which method get calls, and each get calls that method again with nothing cached.
 */
package app.waf;

import com.amazonaws.waf.mobilesdk.a.SDKError;
import com.amazonaws.waf.mobilesdk.a.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.b.getValue;

public final class WafConfigurationValues implements SDKError {
    public final WAFConfiguration configuration;
    /**
     * Fixed for the object's life, so one object always serves the same method.
     */
    public final int kind;

    public WafConfigurationValues(WAFConfiguration configuration, int kind) {
        this.kind = kind;
        this.configuration = configuration;
    }

    // kind selects which configuration method supplies the value
    @Override
    public final getValue get() {
        // Kinds 0 to 8 map to the listed methods; 9 and any other value, negatives included, fall
        // to getApplicationIntegrationURLObject.
        switch (kind) {
            case 0: return configuration.values();
            case 1: return configuration.WAFToken();
            case 2: return configuration.SDKError();
            case 3: return configuration.valueOf();
            case 4: return configuration.getValue();
            case 5: return configuration.getTokenRefreshDelaySec();
            case 6: return configuration.isTokenNullOrEmpty();
            case 7: return configuration.getMaxErrorTokenRefreshDelayMSec();
            case 8: return configuration.WAFConfiguration();
            default: return configuration.getApplicationIntegrationURLObject();
        }
    }
}

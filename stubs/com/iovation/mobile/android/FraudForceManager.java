// Stand-in for the iovation FraudForce SDK's manager (the SDK is not served): it has no device
// fingerprinting, so the blackbox it gives is empty.
package com.iovation.mobile.android;

import android.content.Context;

public final class FraudForceManager {

    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    /** The encoded device report sent with fraud-checked requests. */
    public String getBlackbox(Context context) {
        return "";
    }
}

// Stand-in for the AWS WAF mobile SDK (not served by any registry): receives each token result.
package com.amazonaws.waf.mobilesdk.token;

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

public interface WAFTokenResultCallback {
    void onTokenResult(WAFToken token, SDKError error);
}

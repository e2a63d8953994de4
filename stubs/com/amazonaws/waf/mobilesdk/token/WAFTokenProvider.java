// Stand-in for the AWS WAF mobile SDK (not served by any registry): hands out the bot-control token for one
// configuration. With no WAF service to ask, the token is empty; each one also goes to the callbacks given to
// onTokenReady.
package com.amazonaws.waf.mobilesdk.token;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;

import java.util.ArrayList;
import java.util.List;

public class WAFTokenProvider {
    private final List<WAFTokenResultCallback> callbacks = new ArrayList<>();

    public WAFTokenProvider(Context context, WAFConfiguration configuration) {
    }

    public void onTokenReady(WAFTokenResultCallback callback) {
        callbacks.add(callback);
    }

    public WAFToken getToken() {
        WAFToken token = new WAFToken("");
        for (WAFTokenResultCallback callback : callbacks) {
            callback.onTokenResult(token, null);
        }
        return token;
    }
}

// Stand-in for the AppsFlyer attribution SDK (not served): keeps the state the app sets, sends nothing.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {

    private static AppsFlyerLib instance;

    private boolean stopped;
    private String customerUserId;
    private String uninstallToken;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (stopped) {
            return;
        }
        Log.d("AppsFlyerLib", "logEvent " + eventName + " " + eventValues);
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop(boolean shouldStop, Context context) {
        stopped = shouldStop;
    }

    public void start(Context context) {
        stopped = false;
    }
}

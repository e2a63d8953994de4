// Stand-in for the AppsFlyer attribution SDK (not served): keeps the state the app sets, sends nothing. It gets no
// attribution data of its own, so it calls the conversion listener it keeps never; a test plays the SDK through it.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {

    private static AppsFlyerLib instance;

    private boolean stopped;
    private String customerUserId;
    private String uninstallToken;
    private AppsFlyerConversionListener conversionListener;
    private String appInviteOneLinkId;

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

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    /** The listener the SDK reports the install's conversion and each app open from a link to. */
    public AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }

    /** The OneLink template the user-invite links are built on. */
    public void setAppInviteOneLink(String oneLinkId) {
        appInviteOneLinkId = oneLinkId;
    }

    public String getAppInviteOneLink() {
        return appInviteOneLinkId;
    }

    public void start(Context context) {
        stopped = false;
    }
}

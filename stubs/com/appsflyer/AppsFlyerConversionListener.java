// Stand-in for the AppsFlyer attribution SDK's conversion listener (not served): the four callbacks
// the app's deep-link handler implements; the stand-in SDK keeps the listener and calls none of them.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}

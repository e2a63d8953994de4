// Stand-in for the AppsFlyer user-invite helper (SDK not served): the link generator on the app's invite template.
package com.appsflyer.share;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

public final class ShareInviteHelper {

    private ShareInviteHelper() {
    }

    public static LinkGenerator generateInviteUrl(Context context) {
        return new LinkGenerator("af_app_invites", AppsFlyerLib.getInstance().getAppInviteOneLink());
    }
}

/*
 * Reports a redeem result to the in-app page by calling InAppMessage.redeemSuccess, or
 * redeemFailure with the numeric errorCode, in InAppPopup's shared WebView; Android requires
 * WebView calls on the thread that created it.
 */
package app.push;

import inapp.InAppPopup;

public final class InAppRedeemRunnable implements Runnable {
    public final boolean success;
    public final int errorCode;

    @Override
    public final void run() {
        if (this.success) {
            InAppPopup.webView.loadUrl("javascript:InAppMessage.redeemSuccess();");
        } else {
            InAppPopup.webView.loadUrl("javascript:InAppMessage.redeemFailure(" + this.errorCode + ");");
        }
    }

    public InAppRedeemRunnable(boolean success, int errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }
}

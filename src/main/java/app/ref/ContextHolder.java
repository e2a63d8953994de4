package app.ref;

import java.lang.ref.WeakReference;

import app.push.ResponseListener;
import app.push.notify.Logger2;

/** The action-redeem reply's listener: holds the sender's context weakly and logs the outcome. */
public final class ContextHolder implements ResponseListener {
    public WeakReference contextRef;

    @Override
    public void onError2(int code, String body) {
        Logger2.d("y", "Action redeemed: " + body);
    }

    @Override
    public void onFailure2(int code, String body, Throwable throwable) {
        Logger2.d("y", "Action redeem failed: " + code + " " + body);
    }
}

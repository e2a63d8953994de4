/*
 * Click listener whose behaviour depends on which constructor built it. Kind 0 opens InboxActivity
 * for result from a weakly held activity. Kind 1 starts a stored intent from a context. The
 * payload and target fields are typed Object and are cast back in onClick according to kind.
 */
package app.attribution;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import ie.imobile.extremepush.ui.InboxActivity;

import java.lang.ref.WeakReference;

public final class InboxLaunchListener implements View.OnClickListener {
    public final Object payload;
    /**
     * Set to 0 by the manager constructor and to 1 by the context constructor; any value other
     * than 0 takes the intent branch.
     */
    public final int kind;
    public final Object target;

    public InboxLaunchListener(ExtremePushManager extremePushManager, WeakReference weakReference) {
        this.kind = 0;
        this.payload = extremePushManager;
        this.target = weakReference;
    }

    public InboxLaunchListener(Context context, Intent intent) {
        this.kind = 1;
        this.target = context;
        this.payload = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WeakReference weakReference = (WeakReference) this.target;
                if (weakReference.get() != null) {
                    Activity activity = (Activity) weakReference.get();
                    ExtremePushManager extremePushManager = (ExtremePushManager) this.payload;
                    extremePushManager.getClass();
                    // The static inboxOpened flag is set before launching, so further clicks do
                    // nothing while it stays true.
                    if (activity != null && !ExtremePushManager.inboxOpened) {
                        Intent intent = new Intent((Context) extremePushManager.activityRef.get(), (Class<?>) InboxActivity.class);
                        intent.addFlags(536870912);
                        ExtremePushManager.inboxOpened = true;
                        activity.startActivityForResult(intent, 0);
                        return;
                    }
                    return;
                }
                return;
            default:
                // If no activity can handle the intent, the failure is logged and the click does
                // not crash.
                try {
                    ((Context) this.target).startActivity((Intent) this.payload);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                return;
        }
    }
}

/*
 * Registers itself in ActivityTracker's listener list when built. Each time an activity starts, it
 * calls enable or disable on the PushState for target, chosen by the enabled flag. List results
 * are handed straight to the same PushState's handleList. kind is switched on, but each switch has
 * only a default branch, so every kind behaves the same.
 */
package app.push;

import app.core.ActivityTracker;
import app.push.notify.ActivityListener;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleListener implements ListCallback, ActivityListener {

    public final PushState listener;
    public final AdapterItemFactory target;
    public final boolean enabled;
    public final int kind;

    private final void onActivityHidden(Activity activity) {
    }

    private final void onActivityShown(Activity activity) {
    }

    private final void onHidden() {
    }

    private final void onShown() {
    }

    @Override
    public void onResult(List result) {
        switch (this.kind) {

            default:

                this.listener.handleList(result);

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void dispatch() {
        switch (this.kind) {

            default:

                if (this.enabled) {

                    this.listener.enable(this.target);
                } else {

                    this.listener.disable(this.target);
                }

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (this.kind) {

            default:

                this.dispatch();

        }
    }

    /**
     * Adds this to ActivityTracker's list before the fields are stored; nothing in this class
     * removes it again.
     */
    public LifecycleListener(PushState listener, AdapterItemFactory target, boolean enabled, int kind) {
        this.kind = kind;

        ((ArrayList) ActivityTracker.getInstance()
                .listeners).add(this);
        this.listener = listener;
        this.target = target;
        this.enabled = enabled;
    }
}

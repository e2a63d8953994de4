// Stand-in for the XtremePush push SDK (not served by any registry): the inbox-badge event posted on the push event bus.
package ie.imobile.extremepush.api.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class InboxBadge {
    /** The activity whose badge view shows the count; an empty reference clears the badge. */
    public final WeakReference<? extends Activity> mActivityHolder;

    public InboxBadge(WeakReference<? extends Activity> activityHolder) {
        this.mActivityHolder = activityHolder;
    }
}

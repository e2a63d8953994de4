package notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification manager as the push notifier posts through it; notifications marked for the
 * side channel go to the one shared SideChannelManager, created under lock.
 */
public final class NotificationManagerHelper {
    public static final Object lock = new Object();
    public static SideChannelManager sideChannelManager;

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationManagerHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

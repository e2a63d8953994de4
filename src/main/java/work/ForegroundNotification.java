package work;

import android.app.Notification;

/** The notification a worker marked important shows while it runs in the foreground. */
public class ForegroundNotification {
    public final int notificationId;
    public final Notification notification;

    public ForegroundNotification(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}

/*
 * Implements Runnable so the post can run on another thread; run looks up the notification
 * service, posts the notification under a tag made from the work id, then sets the future, and any
 * throw on that path goes to the future.
 */
package foreground;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.utils.futures.i_2;

import java.util.UUID;

import work.ForegroundNotification;

/** Shows a foreground worker's notification, then completes the update's future (with the failure, if any). */
public class NotificationUpdateTask implements Runnable {
    public final ForegroundUpdater updater;
    public final i_2 future;
    public final UUID workId;
    public final ForegroundNotification notification;
    public final Context context;
    public final int kind;

    public NotificationUpdateTask(ForegroundUpdater updater, i_2 future, UUID workId, ForegroundNotification notification, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.workId = workId;
        this.notification = notification;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Android keys a notification by tag and id together, so two workers sharing one
            // notificationId don't replace each other's.
            manager.notify(workId.toString(), notification.notificationId, notification.notification);
            // Set only after notify returns, so the future reports success only once the
            // notification is posted.
            future.set(null);
        } catch (Throwable th) {
            // Catching Throwable hands even a null service lookup to the future instead of letting
            // it escape run.
            future.j(th);
        }
    }
}

/*
 * Gathers a notification's settings in public fields and setters, then build copies them onto a
 * NotificationCompat.Builder and adjusts the result. Each addAction call adds another action in
 * call order, while a later setStyle or extend replaces the earlier one. The small icon comes from
 * notification, and that object's defaults and sound are merged into the built notification after
 * the compat builder has run, as are the collected flags.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The push notifier's notification builder, in the field form it fills (title, text, colour,
 * intent, priority, channel, badge icon type, flags) and built on NotificationCompat.Builder.
 * notification holds the values set on it directly (icon, sound, defaults) until build.
 */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int color = NotificationCompat.COLOR_DEFAULT;
    public PendingIntent contentIntent;
    public int priority;
    public int badgeIconType = NotificationCompat.BADGE_ICON_NONE;
    public String channelId;
    public int flags;
    private BigTextStyle style;
    private WearableExtender extender;
    private final java.util.ArrayList<NotificationCompat.Action> actions = new java.util.ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** text cut to the length a notification keeps (5120 characters). */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public final void setFlag(int mask, boolean value) {
        // Sets or clears only the bits in mask: with flags 0b0101, setFlag(0b0100, false) leaves
        // 0b0001.
        flags = value ? flags | mask : flags & ~mask;
    }

    public final void addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new NotificationCompat.Action(icon, title, intent));
    }

    public final void setStyle(BigTextStyle style) {
        this.style = style;
    }

    public final void extend(WearableExtender extender) {
        this.extender = extender;
    }

    public final Notification build() {
        // A null channelId is passed on as the empty string.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId == null ? "" : channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setBadgeIconType(badgeIconType);
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        }
        if (extender != null) {
            builder.extend(new NotificationCompat.WearableExtender().setBackground(extender.background));
        }
        Notification built = builder.build();
        // OR keeps the flags the compat builder set and adds the gathered ones, so clearing a bit
        // with setFlag cannot remove a bit the builder set.
        built.flags |= flags;
        built.defaults |= notification.defaults;
        // A null sound leaves the built notification's own sound in place.
        if (notification.sound != null) {
            built.sound = notification.sound;
        }
        return built;
    }
}

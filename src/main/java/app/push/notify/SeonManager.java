package app.push.notify;

import android.content.Intent;

import ie.imobile.extremepush.api.model.Message;

import notification.NotificationBuilder;

/**
 * What an image job needs to post its notification again once the images are fetched: the
 * builder, the message, its intent and whether the post is silent (PushNotifier.pendingJobs).
 */
public final class SeonManager {
    public final NotificationBuilder builder;
    public final Message message;
    public final Intent intent;
    public final boolean silent;

    public SeonManager(NotificationBuilder builder, Message message, Intent intent, boolean silent) {
        this.builder = builder;
        this.message = message;
        this.intent = intent;
        this.silent = silent;
    }
}

package com.norrivia.notifications.model

/**
 * One sport channel and whether its pushes are on; [iconResId] is null when the row has no icon of
 * its own.
 */
data class NotificationChannelState(
    val channel: NotificationChannel,
    val enabled: Boolean,
    val iconResId: Int? = null,
)

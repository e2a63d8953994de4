/*
 * Holds the default channel lists for sports and for social notifications.
 */
package app.notifications.model

data class NotificationDefaults(
    val channelsForSports: List<Any>,
    val socialChannels: List<Any>
)

package app.settingsnotifications

/**
 * One social notification channel (by its server name) and whether its pushes are on.
 */
data class SocialNotificationChannelState(
    val channel: String,
    val enabled: Boolean,
    val iconResId: Int? = null,
)

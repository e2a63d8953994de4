package sync

/**
 * What the account sync sends: the user's notification [settings], the push [token] (synced only
 * while notifications are enabled and the token is not blank) and the [email] (synced when not blank).
 */
data class SyncRequest(
    val settings: Settings,
    val token: String,
    val email: String,
) {
    /** The notification settings as the sync reads them: whether notifications are [enabled]. */
    data class Settings(val enabled: Boolean)
}

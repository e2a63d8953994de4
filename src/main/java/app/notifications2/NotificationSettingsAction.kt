package app.notifications2

import io.reactivex.rxjava3.functions.Action

/**
 * A settings write run as a completable's action; [kind] 0 turns the favourites pushes on or off.
 */
class NotificationSettingsAction(
    private val store: NotificationSettingsStore,
    private val enabled: Boolean,
    private val kind: Int,
) : Action {

    override fun run() {
        when (kind) {
            0 -> store.setFavoritesNotificationsEnabled(enabled)
        }
    }
}

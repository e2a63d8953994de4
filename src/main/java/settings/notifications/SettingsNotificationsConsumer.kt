/*
 * Routes a value from the settings presenter to the fragment. Type 0 restores it as saved
 * SettingsNotificationsFragmentUiState, and any other type renders it as list state. A value of
 * the wrong class makes the cast throw.
 */
package settings.notifications

import base.list.BaseListUiState
import io.reactivex.rxjava3.functions.Consumer
import settings.notifications3.SettingsNotificationsFragmentUiState

class SettingsNotificationsConsumer(val owner: SettingsNotificationsFragment, val type: Int) :
    Consumer<Any> {

    override fun accept(data: Any) {
        when (type) {
            0 -> {
                owner.restoreState(data as SettingsNotificationsFragmentUiState)
            }

            else -> {
                owner.render(
                    data as BaseListUiState, null
                )
            }
        }
    }
}

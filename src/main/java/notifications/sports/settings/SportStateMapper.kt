/*
 * Adapts the presenter's two Rx streams to its screen models through a single Function class. The
 * mapping is chosen by an integer kind, and the sport id and formatter are read from the given
 * presenter. Results are cast unchecked to R, so the type arguments must match the kind.
 */
package notifications.sports.settings

import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels
import io.reactivex.rxjava3.functions.Function
import settings.notifications4.SettingsNotificationsSportFragmentUiState
import settings.notifications4.SettingsNotificationsSportInputData

// Kind 0 maps the sport channels to the toolbar state; any other kind maps the settings and channels to the input data.
@Suppress("UNCHECKED_CAST")
class SportStateMapper<T : Any, R : Any>(
    private val presenter: SettingsNotificationsSportPresenter,
    private val kind: Int,
) : Function<T, R> {
    override fun apply(t: T): R = when (kind) {
        0 -> {
            val notificationSportChannels = t as List<NotificationSportChannels>

            // The first channel whose id equals the argument's sportId names the sport. With no
            // match, the title is built from an empty string.
            val sportName = notificationSportChannels.find {
                it.sportBetRadarId == presenter.argsData.sportId
            }?.sportName.orEmpty()

            SettingsNotificationsSportFragmentUiState(
                title = presenter.mapper.localizationManager.formatTemplate(sportName, null),
            )
        }
        else -> {
            val (globalNotificationSettings, sportNotifications) =
                t as Pair<NotificationSettings, List<NotificationSportChannels>>

            SettingsNotificationsSportInputData(
                sportId = presenter.argsData.sportId,
                notificationSettings = globalNotificationSettings,
                sportNotificationChannelsList = sportNotifications,
            )
        }
    } as R
}

package app.notifications2

import app.settingsnotifications.SocialNotificationChannelState
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.model.NotificationChannel.*
import com.norrivia.notifications.model.NotificationChannelState
import com.norrivia.notifications.model.NotificationSportChannels
import io.reactivex.rxjava3.core.Observable
import providers.LocaleProvider

/**
 * The notification settings screens' defaults: the sports pushes can be set for, by BetRadar id, each with the
 * channels its events have, and the social channels of every social group, all switched on until the user saves
 * a choice of their own ([NotificationSettingsStore]). No source of the app lists sports, so the list is kept here.
 */
class NotificationDataProvider : LocaleProvider {

    override fun getNotificationSportChannels(): Observable<List<NotificationSportChannels>> =
        Observable.just(
            SPORTS.mapIndexed { order, (sportBetRadarId, sportName, channels) ->
                NotificationSportChannels(
                    sportBetRadarId = sportBetRadarId,
                    channels = channels.map { NotificationChannelState(it, true) },
                    sportName = sportName,
                    sportOrder = order,
                )
            },
        )

    override fun observeNotificationData(): Observable<List<SocialNotificationChannelState>> =
        Observable.just(
            SettingsNotificationsSocialChannelGroups.entries
                .flatMap { it.channelTypes }
                .map { SocialNotificationChannelState(it, true) },
        )

    private companion object {
        val SCORE_CHANNELS = listOf(REMINDER, STARTED, SCORE_CHANGE, LEAD_CHANGE, PERIOD_STARTED, PERIOD_FINISHED, ENDED)

        /** In list order: BetRadar sport id, name, the channels of its events. */
        val SPORTS: List<Triple<Int, String, List<NotificationChannel>>> = listOf(
            Triple(
                1,
                "Football",
                listOf(
                    REMINDER, LINEUPS, STARTED, GOAL, PENALTY_AWARDED, PENALTY_MISSED, PENALTY_SHOOTOUT, YELLOW_CARD,
                    RED_CARD, PERIOD_FINISHED, ENDED, EVENT_HIGHLIGHT,
                ),
            ),
            Triple(2, "Basketball", SCORE_CHANNELS),
            Triple(5, "Tennis", listOf(REMINDER, STARTED, TENNIS_GAME, TENNIS_BREAK, TENNIS_SET, TENNIS_TIEBREAK, TENNIS_MATCH)),
            Triple(4, "Ice hockey", listOf(REMINDER, STARTED, GOAL, PERIOD_STARTED, PERIOD_FINISHED, ENDED)),
            Triple(6, "Handball", SCORE_CHANNELS),
            Triple(23, "Volleyball", SCORE_CHANNELS),
        )
    }
}

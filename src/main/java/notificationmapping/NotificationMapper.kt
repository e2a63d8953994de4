package notificationmapping

import app.notifications.model.NotificationDataWrapper
import com.norrivia.notifications.rest.model.NotificationPostBody

/**
 * Builds the notification-settings post body from the combined notification state (built by
 * injection.ServiceDefinitions, registered as a singleton by app.functions.CaseFunction; the token
 * sync controller reads it as app.network2.NotificationMapper).
 */
class NotificationMapper {

    /**
     * The token and the service that issued it, with the codes of what the user gets pushes for:
     * each enabled sport channel (as sportId_CHANNEL; the defaults while nothing is saved), each
     * enabled social channel, and the followed teams, matches and users.
     */
    fun mapToPostBody(data: NotificationDataWrapper): NotificationPostBody {
        val settings = data.notificationSettings
        val sportCodes = settings.notificationChannelsForSport
            ?.flatMap { sport -> sport.channels.filter { it.enabled }.map { "${sport.sportBetRadarId}_${it.channel.name}" } }
            ?: data.defaults.channelsForSports.map { it.toString() }
        val socialCodes = settings.notificationChannelsForSocial
            ?.filter { it.enabled }?.map { it.channel }
            ?: data.defaults.socialChannels.map { it.toString() }
        return NotificationPostBody(
            token = data.tokenData.token,
            servicesCodes = (sportCodes + socialCodes + data.notificationItems.map { it.toString() }).distinct(),
            tokenTypeCode = data.tokenData.servicesType.ordinal,
        )
    }
}

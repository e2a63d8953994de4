/*
 * Checks how NotificationMapper builds the post body from a NotificationDataWrapper of user,
 * token, defaults, saved settings and extra codes. The token is copied and the service type
 * becomes a numeric code. The service codes list comes from the enabled channels, or from the
 * defaults when nothing is saved.
 */
package notificationmapping

import app.notifications.model.NotificationDataWrapper
import app.notifications.model.NotificationDefaults
import app.notifications.user.NotificationUserData
import app.settingsnotifications.SocialNotificationChannelState
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.model.NotificationChannelState
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels
import com.norrivia.notifications.model.NotificationTokenData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationMapperTest {

    @Test
    fun postBodyCarriesTheTokenAndTheEnabledChannelsOrTheDefaults() {
        val token = NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, "tok-1")
        val saved = NotificationSettings(
            listOf(NotificationSportChannels(1, listOf(NotificationChannelState(NotificationChannel.GOAL, true), NotificationChannelState(NotificationChannel.ENDED, false)))),
            listOf(SocialNotificationChannelState("REPLIES", true)),
        )
        val defaults = NotificationDefaults(listOf("STARTED"), emptyList())

        val body = NotificationMapper().mapToPostBody(NotificationDataWrapper(NotificationUserData("7"), token, defaults, saved, listOf("team-3")))
        assertEquals("tok-1", body.token)
        // Enabled sport channels become sportId_CHANNEL (1_GOAL) and the disabled ENDED is
        // dropped. Social channel names pass as they are, and the extra list is appended, in that
        // order.
        assertEquals(listOf("1_GOAL", "REPLIES", "team-3"), body.servicesCodes)
        // HUAWEI_SERVICES maps to token type code 1.
        assertEquals(1, body.tokenTypeCode)

        // With empty settings and no extras, only the defaults' first list, STARTED, is sent.
        val unsaved = NotificationMapper().mapToPostBody(NotificationDataWrapper(NotificationUserData(null), token, defaults, NotificationSettings(), emptyList()))
        assertEquals(listOf("STARTED"), unsaved.servicesCodes)
    }
}

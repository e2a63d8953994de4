/*
 * A notifications hub page that holds only a title and fixes the page type to the social inbox and
 * the screen to social notifications.
 */
package notifications3

import android.text.SpannableStringBuilder
import com.norrivia.user.feature.notification.model.NotificationsHubPageType
import com.norrivia.user.navigation.UserSocialScreenType

data class SocialNotificationsPage(
    override val title: SpannableStringBuilder
) : NotificationsHubElement(
    pageType = NotificationsHubPageType.SOCIAL_INBOX,
    screenType = UserSocialScreenType.NOTIFICATIONS
) {
    override fun toString(): String = "SocialNotifications(title=$title)"
}

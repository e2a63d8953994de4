/*
 * A notifications hub page that holds only a title and fixes the page type to the user inbox and
 * the screen to the bonus messages screen.
 */
package notifications3

import android.text.SpannableStringBuilder
import com.norrivia.user.feature.notification.model.NotificationsHubPageType
import com.norrivia.user.navigation.BonusScreenType

data class UserInboxPage(
    override val title: SpannableStringBuilder
) : NotificationsHubElement(
    pageType = NotificationsHubPageType.USER_INBOX,
    screenType = BonusScreenType.MY_MESSAGES
) {
    override fun toString(): String = "UserInbox(title=$title)"
}

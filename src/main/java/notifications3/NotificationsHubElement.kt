package notifications3

import android.text.SpannableStringBuilder
import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.feature.notification.model.NotificationsHubPageType

/**
 * A page of the notifications hub pager: which page it is, the screen it shows and its tab title.
 */
sealed class NotificationsHubElement(
    val pageType: NotificationsHubPageType,
    val screenType: ScreenType,
) {
    abstract val title: SpannableStringBuilder
}

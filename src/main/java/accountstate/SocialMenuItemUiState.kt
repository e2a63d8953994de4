package accountstate

import android.os.Parcelable
import com.norrivia.user.navigation.UserSocialScreenType

/** A social row of the account tab: its icon, title, unread badge and the social screen it opens with its args. */
data class SocialMenuItemUiState(
    val iconDrawableRes: Int,
    val title: CharSequence,
    val badge: String? = null,
    val screenType: UserSocialScreenType,
    val args: Parcelable? = null,
)

package app.user.nav.model

import app.account.AccountUiState as AccountTileUiState
import gc.ProfileImage
import guestui.GuestUiState

/**
 * The account tab's header as AccountFragment binds it: the avatar and name, whether the locale
 * menu item shows, the content tiles, and the guest panel (null for a logged-in user).
 */
data class AccountUiState(
    val profileImage: ProfileImage?,
    val name: CharSequence?,
    val isLanguageVisible: Boolean,
    val items: List<AccountTileUiState>,
    val guest: GuestUiState?,
)

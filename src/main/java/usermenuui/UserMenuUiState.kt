package usermenuui

import headerui.AccountHeader

/** The user menu screen. */
data class UserMenuUiState(
    val header: AccountHeader?,
    val displayName: CharSequence?,
    val messagesEnabled: Boolean,
    val tiles: List<MenuTile>,
    val chatSupportState: ChatSupportState?,
)

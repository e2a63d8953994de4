package guestui

/**
 * The account tab's guest panel: its title and detail texts and the labels of the login
 * (primary) and register (secondary) buttons.
 */
data class GuestUiState(
    val title: CharSequence,
    val detail: CharSequence,
    val primaryLabel: CharSequence,
    val secondaryLabel: CharSequence,
)

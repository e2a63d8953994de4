package menu.state

/**
 * The settings screen's own state: its toolbar title.
 */
data class NavigationSettingsState(
    val title: CharSequence,
)

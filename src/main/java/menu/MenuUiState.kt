package menu

/** The menu bar's state: its items in order (links and toggles). */
data class MenuUiState(val items: List<Any?>)

/** A menu link: its title and icon. */
data class MenuLinkItem(val title: String, val icon: Int)

/** A menu toggle: its title and whether it is on. */
data class MenuToggleItem(val title: String, val isChecked: Boolean)

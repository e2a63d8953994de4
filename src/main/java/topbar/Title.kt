package topbar

/**
 * Represents the title of the TopBar
 */
data class Title(val label: String)

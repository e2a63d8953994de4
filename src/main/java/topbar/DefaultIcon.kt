package topbar

/**
 * Default start section of the TopBar, showing an icon.
 */
data class Default(
    val icon: Int,
    val testId: String?,
)

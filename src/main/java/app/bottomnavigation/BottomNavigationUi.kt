package app.bottomnavigation

/**
 * The bottom bar's tabs, in the config's order.
 */
data class BottomNavigationUi(
    val items: List<BottomNavItem>,
)

package navigation

/**
 * An activity that hosts a navigation destination's screens.
 */
interface NavigationRoute

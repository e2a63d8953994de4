package app.navigation3

/**
 * The saved navigation state of a [MultiStackNavigator] (the navigation-state role of
 * app.core.AppMultiHandler): [primary] is the state container, [secondary] the LIFO order of the
 * tab stacks, restored from its "navState" array or started as the single entry 0.
 */
internal class NavigationState(val primary: StateContainer) {
    val secondary: MutableList<Int> = (primary.savedState.getIntArray("navState") ?: intArrayOf(0)).toMutableList()
}

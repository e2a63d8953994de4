package navigation

/**
 * A presenter that an activity's navigation reports to; back from a dialog is routed here.
 */
interface NavigationDestination {
    fun navigateBackFromDialog()
}

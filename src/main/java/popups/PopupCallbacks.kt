package popups

/**
 * Told when a new popup (a remote message the user has to act on) is displayed.
 */
object PopupCallbacks {
    @JvmStatic
    var onNewPopupDisplayed: (() -> Unit)? = null
}

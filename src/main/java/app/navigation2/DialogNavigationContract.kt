package app.navigation2

/**
 * The activity presenter side of the shared dialog queue: told when the dialog screen is hidden.
 */
interface DialogNavigationContract {
    fun onHidden()
}

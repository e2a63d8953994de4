package app.navigation4

/**
 * A screen's presenter that subscribes to the events it shows once its view is there.
 */
interface BasePresenter : FragmentCallbacks {

    fun observeEvents()
}

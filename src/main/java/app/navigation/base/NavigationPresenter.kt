package app.navigation.base

/**
 * The lifecycle calls an activity makes on its presenter.
 */
interface NavigationPresenter {
    fun onCreate()
    fun pause()
    fun resume()
}

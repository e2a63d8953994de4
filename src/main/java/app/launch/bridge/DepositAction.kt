package app.launch.bridge

/**
 * The app bar's navigation (close) icon; the view model leaves the screen on it.
 */
internal object DepositAction : AbstractGameSource() {
    override fun toString(): String = "NavigationClick"
}

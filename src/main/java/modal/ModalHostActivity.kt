package modal

import app.analytics.ScreenVisitAnalyticsLogger
import app.mappers.SessionScreenTrackerProvider
import app.navigation3.FragmentStackNavigator
import app.navigation3.MultiStackNavigator

/** An activity with a modal stack shown above its tab screens. */
interface ModalHostActivity : SessionScreenTrackerProvider {
    fun getModalStack(): FragmentStackNavigator

    /** The tab stacks beneath the modal stack; the modal sheet reports the tab screen it uncovers. */
    fun getTabNavigator(): MultiStackNavigator

    val screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger

    /**
     * Told each slide of the modal sheet. MainActivity, the one modal host, implements this interface without
     * declaring it, so the interface's own member is the one that runs: it does nothing further.
     */
    fun onSlide(slideOffset: Float) {}
}

package notifications2

import androidx.viewbinding.ViewBinding
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.pager.BaseTabFragment
import app.pager.ContentFragmentAdapter
import app.ui2.BingoPagerAdapter
import notifications5.NotificationsPagerUiState
import notifications7.NotificationsBindingInflater

/**
 * The menu's notifications screen (MenuScreenType.NOTIFICATIONS): a pager of the match and favourites notification
 * pages (BingoPagerAdapter kind 1) under the screen's title; its Koin scope is registered in app.koin.ModuleSetupLambda.
 */
class NotificationsFragment :
    BaseTabFragment(NotificationsBindingInflater),
    NavigationHandler {

    private val presenter: NotificationsPresenter by presenter()

    override fun getPresenter(): FragmentCallbacks = presenter

    override fun createAdapter(): ContentFragmentAdapter = BingoPagerAdapter(this, requireNavigationProvider(), 1)

    override fun ViewBinding.onBindState(uiState: Any) {
        setupToolbar(title = (uiState as NotificationsPagerUiState).title)
    }

    internal fun updateUiState(uiState: NotificationsPagerUiState) = restoreState(uiState)
}

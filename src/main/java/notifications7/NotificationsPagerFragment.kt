/*
 * Shows a tabbed pager whose toolbar title comes from the pager UI state. The presenter pushes
 * each FavoritesPagerUiState in through updateUiState, which hands it to the base class's
 * restoreState. The adapter is built from this fragment and the navigation provider.
 */
package notifications7

import androidx.viewbinding.ViewBinding
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import menu.favorites.FavoritesPagerUiState
import org.koin.android.ext.android.getKoin
import app.ui2.BingoPagerAdapter
import app.pager.BaseTabFragment
import app.pager.ContentFragmentAdapter

class NotificationsPagerFragment :
    BaseTabFragment(NotificationsBindingInflater),
    NavigationHandler {

    private val presenter: NotificationsPresenter by presenter()

    override fun getPresenter(): FragmentCallbacks = presenter

    override fun createAdapter(): ContentFragmentAdapter {
        return BingoPagerAdapter(
            this,
            requireNavigationProvider(),
            4
        )
    }

    override fun ViewBinding.onBindState(uiState: Any) {
        // Any state that is not a FavoritesPagerUiState throws ClassCastException here.
        setupToolbar(title = (uiState as FavoritesPagerUiState).title)
    }

    fun updateUiState(uiState: FavoritesPagerUiState) = restoreState(uiState)
}

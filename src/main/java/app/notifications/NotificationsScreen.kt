/*
 * Supplies a pager fragment with its Koin-resolved view model and a pager adapter, and renders UI
 * states by putting the AppBarUiState title in the toolbar.
 */
package app.notifications

import app.callback.ViewPagerFragment
import app.pager.ContentFragmentAdapter
import androidx.viewbinding.ViewBinding
import app.ui2.BingoPagerAdapter
import app.navigation4.UiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Paged notifications screen; shows the title from [AppBarUiState] in the toolbar. */
class NotificationsScreen : ViewPagerFragment(NotificationsHubInflater.INSTANCE::invoke) {

    /**
     * Koin resolves the view model lazily on first access, passing this fragment as its parameter.
     */
    override val viewModel: NotificationsHubViewModel by viewModel { parametersOf(this) }

    override fun createViewModel() = viewModel

    override fun createAdapter(): ContentFragmentAdapter =
        BingoPagerAdapter(this, requireNavigationProvider(), 1)

    override fun ViewBinding.onRenderState(state: UiState) {
        // Only AppBarUiState is handled, so any other state throws and a new state type needs its
        // own branch.
        when (state) {
            is AppBarUiState -> setupToolbar(state.title)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

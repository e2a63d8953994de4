package app.notifications

import app.callback.ViewPagerFragment
import app.pager.ContentFragmentAdapter
import app.ui.binding2.LinearRootBinding
import app.ui2.BingoPagerAdapter
import app.ui4.setupToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Paged notifications screen; shows the title from [AppBarUiState] in the toolbar. */
class NotificationsScreen : ViewPagerFragment(LinearRootBinding::inflate) {

    /**
     * The fragment itself is passed as a Koin parameter so the view model's definition can receive
     * it.
     */
    override val viewModel: NotificationsHubViewModel by viewModel { parametersOf(this) }

    override fun createAdapter(): ContentFragmentAdapter =
        BingoPagerAdapter(this, requireNavigationProvider(), 1)

    /**
     * Each rendered state replaces the toolbar title with that state's title.
     */
    override fun LinearRootBinding.onRenderState(state: AppBarUiState) {
        when (state) {
            is AppBarUiState -> setupToolbar(state.title)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

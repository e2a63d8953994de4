package app.flow.collectors

import app.bonus2.AppBarTitle
import app.bonus2.BonusPage
import app.callback.ViewPagerFragment
import app.navigation4.BonusPagerViewState
import app.pager.ContentFragmentAdapter
import androidx.viewbinding.ViewBinding
import app.navigation4.UiState
import app.ui2.BingoPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BonusPagerFragment : ViewPagerFragment(BonusPagerV2BindingInflater) {

    /**
     * The fragment is handed to the view model's definition (DefinitionDispatcher2 28), which reads its argsData.
     */
    private val pagerViewModel: BonusPagerViewModel by viewModel { parametersOf(this) }

    override fun createAdapter(): ContentFragmentAdapter {
        return BingoPagerAdapter(this, requireNavigationProvider(), 3)
    }

    override fun createViewModel(): BonusPagerViewModel {
        return pagerViewModel
    }

    override fun ViewBinding.onRenderState(state: UiState) {
        when (state) {
            is AppBarTitle -> setupToolbar(state.title)
        }
    }

    override fun renderPages(binding: ViewBinding, state: BonusPagerViewState<*>) {
        // Base rendering runs first. Titles are then set by position, and a missing tab or absent
        // tabLayout is skipped without error.
        super.renderPages(binding, state)
        // Each page title becomes the text of the tab at the same position.
        state.pages.forEachIndexed { index, bonusPage ->
            tabLayout?.getTabAt(index)?.setText((bonusPage as BonusPage).title)
        }
    }
}

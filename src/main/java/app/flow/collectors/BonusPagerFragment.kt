package app.flow.collectors

import app.bonus2.AppBarTitle
import app.bonus2.BonusPage
import app.callback.ViewPagerFragment
import app.navigation4.BonusPagerViewState
import app.pager.ContentFragmentAdapter
import app.toolbar.setupToolbar
import app.ui.binding3.ConstraintRootBinding
import app.ui2.BingoPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BonusPagerFragment : ViewPagerFragment(BonusPagerV2BindingInflater) {

    /**
     * argsData is handed to the view model as its injection parameter.
     */
    private val pagerViewModel: BonusPagerViewModel by viewModel { parametersOf(argsData) }

    override fun createAdapter(): ContentFragmentAdapter {
        return BingoPagerAdapter(this, requireNavigationProvider(), 3)
    }

    override fun getViewModel(): BonusPagerViewModel {
        return pagerViewModel
    }

    override fun onRenderState(binding: ConstraintRootBinding, state: AppBarTitle) {
        when (state) {
            is AppBarTitle -> setupToolbar(state.title)
        }
    }

    override fun renderPages(binding: ConstraintRootBinding, state: BonusPagerViewState<BonusPage>) {
        // Base rendering runs first. Titles are then set by position, and a missing tab or absent
        // tabLayout is skipped without error.
        super.renderPages(binding, state)
        // Each page title becomes the text of the tab at the same position.
        state.pages.forEachIndexed { index, bonusPage ->
            tabLayout?.getTabAt(index)?.setText(bonusPage.title)
        }
    }
}

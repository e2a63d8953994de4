package app.promotions.ui

import app.callback.ViewPagerFragment
import app.navigation4.BonusPagerViewState
import app.navigation4.UiState
import app.pager.BonusPagerAdapter
import app.promotions.page.AppBarTitle
import app.ui.binding3.ConstraintCardBinding

class PromotionsAndBonusesFragment :
    ViewPagerFragment(
        PromotionsPagerBindingInflater
    ) {

    /**
     * Not synchronized, so the first access must not race across threads.
     */
    override val viewModel by  lazy(mode = LazyThreadSafetyMode.NONE) { createViewModel<PromotionsAndBonusesViewModel>() }
    override val pagerActionListener: PromotionsPagerContract by lazy {
        viewModel
    }

    /**
     * Tab titles are set after the base rendering and matched to pages by position. A page with no
     * tab at that index is skipped.
     */
    override fun renderPages(binding: ConstraintCardBinding, uiState: BonusPagerViewState) {
        super.renderPages(binding, uiState)
        uiState.pages.forEachIndexed { index, page ->
            tabLayout?.getTabAt(index)?.text = page.title
        }
    }

    /**
     * Only AppBarTitle is expected here, and any other state throws.
     */
    override fun onRenderState(binding: ConstraintCardBinding, uiState: UiState) {
        when (uiState) {
            is AppBarTitle -> setupToolbar(uiState.title)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun createPagerAdapter(): BonusPagerAdapter {
        return BonusPagerAdapter(this, requireNavigationProvider(), 5)
    }
}

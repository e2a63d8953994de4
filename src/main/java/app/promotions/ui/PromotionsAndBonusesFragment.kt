/*
 * Hosts the promotions and bonuses tab pager. The base pager fragment inflates the layout and
 * renders pages from the view model's pager state. This class adds the tab titles, the toolbar
 * title and the page adapter.
 */
package app.promotions.ui

import androidx.viewbinding.ViewBinding
import app.callback.ViewPagerFragment
import app.effect.BaseInteractorViewModel
import app.navigation4.BonusPagerViewState
import app.navigation4.UiState
import app.pager.ContentFragmentAdapter
import app.promotions.page.AppBarTitle
import app.promotions.page.PromotionsAndBonusesPage
import app.ui2.BingoPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PromotionsAndBonusesFragment :
    ViewPagerFragment(
        PromotionsPagerBindingInflater
    ) {

    /**
     * The fragment is the view model's injection parameter; its arguments carry the launch page.
     */
    override val viewModel: PromotionsAndBonusesViewModel by viewModel { parametersOf(this) }

    override fun createViewModel(): BaseInteractorViewModel<*> = viewModel

    /**
     * Exposes the view model through its pager contract; being lazy, the view model is only
     * resolved on first access.
     */
    val pagerActionListener: PromotionsPagerContract by lazy {
        viewModel
    }

    override fun renderPages(binding: ViewBinding, uiState: BonusPagerViewState<*>) {
        super.renderPages(binding, uiState)
        // Assumes every page is a PromotionsAndBonusesPage; a missing tab layout or tab index is
        // simply skipped.
        uiState.pages.forEachIndexed { index, page ->
            tabLayout?.getTabAt(index)?.text = (page as PromotionsAndBonusesPage).title
        }
    }

    /**
     * Only AppBarTitle is rendered here; any other state throws.
     */
    override fun ViewBinding.onRenderState(state: UiState) {
        when (state) {
            is AppBarTitle -> setupToolbar(state.title)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun createAdapter(): ContentFragmentAdapter {
        return BingoPagerAdapter(this, requireNavigationProvider(), 5)
    }
}

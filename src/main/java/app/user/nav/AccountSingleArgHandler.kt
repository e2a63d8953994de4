/*
 * Routes a one-argument callback by mode. Modes 0 and 1 render a BaseListUiState on an account or
 * promotions-list view with no completion callback. Modes 2 to 4 dispatch a promotion click for a
 * string id on ActivePromotionsFragment. Every other mode sends a DetailsClick carrying only the
 * id to the available-promotions view model. Each mode casts target and arg, so a mismatched pair
 * throws ClassCastException.
 */
package app.user.nav

import promotion.available.DetailsClick
import app.mappers.BaseBindingFragment
import app.promotions.active.ActivePromotionsFragment
import app.promotions.available.AvailablePromotionsFragment
import app.promotions.list.PromotionsListView
import base.list.BaseListUiState

class AccountSingleArgHandler(val mode: Int, private val target: Any) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val state = arg as BaseListUiState
                // The view is rendered through BaseBindingFragment, so target must be a fragment
                // of that type as well as an AccountView.
                val view = target as AccountView
                (view as BaseBindingFragment<*, *>).render(state, null)
            }
            1 -> {
                val state = arg as BaseListUiState
                val view = target as PromotionsListView
                (view as BaseBindingFragment<*, *>).render(state, null)
            }
            2 -> {
                val id = arg as String
                ActivePromotionsFragment.dispatchPromotionClick(target as ActivePromotionsFragment, id)
            }
            3 -> {
                val id = arg as String
                ActivePromotionsFragment.dispatchPromotionClick(target as ActivePromotionsFragment, id)
            }
            4 -> {
                val id = arg as String
                ActivePromotionsFragment.dispatchPromotionClick(target as ActivePromotionsFragment, id)
            }
            else -> {
                val id = arg as String
                val fragment = target as AvailablePromotionsFragment
                fragment.viewModel.onAction(DetailsClick(id, null, null, null))
            }
        }
    }
}

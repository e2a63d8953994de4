/*
 * Supplies the available promotions adapter through invoke, building a new instance on every call.
 * Its twelve row listeners are all built around the fragment: most are handler objects given the
 * fragment and a small number, and two inline lambdas send fixed actions to the fragment's view
 * model.
 */
package app.promotions.available

import app.promotions.active.PromotionClickHandler
import app.promotions.active.PromotionScreenHandler
import app.promotions.active.PromotionTapHandler
import app.user.nav.AccountActionHandler
import app.user.nav.AccountSingleArgHandler
import feature.promotion.available.AvailablePromotionsAdapter
import promotion.available.ActionLoading
import promotion.available.NoOpAction

/**
 * Builds the available promotions list adapter for [fragment] (the fragment's lazy adapter asks for
 * kind 0); every row listener hands its click to the fragment's view model as that screen's action.
 */
class AdapterProvider(
    private val fragment: AvailablePromotionsFragment,
    val kind: Int,
) : () -> Any {

    /**
     * The inline lambdas read fragment.viewModel when a row is clicked, not when the adapter is
     * built. The header-details and footer-details listeners are two separate PromotionTapHandler
     * instances with the same arguments.
     */
    override fun invoke(): Any = AvailablePromotionsAdapter(
        onHeaderFilterClick = FragmentActionLambda(fragment, 0),
        onAvailablePromotionHeaderDetailsClickListener = PromotionTapHandler(1, fragment),
        onPromotionFooterDetailsClickListener = PromotionTapHandler(1, fragment),
        onWelcomeOfferPromotionFooterDetailsClickListener = AccountActionHandler(1, fragment),
        onInfoIconClickListener = FragmentActionLambda(fragment, 3),
        onRestrictionClickListener = PromotionScreenHandler(fragment, 1),
        onButtonClickListener = PromotionClickHandler(fragment, 1),
        onChooseBonusButtonClickListener = { fragment.viewModel.handleAction(NoOpAction) },
        onStaticPromotionClick = FragmentActionLambda(fragment, 2),
        onGuestBannerClick = { fragment.viewModel.handleAction(ActionLoading) },
        onBonusUsageClickListener = FragmentActionLambda(fragment, 1),
        onRestrictionsClickListener = AccountSingleArgHandler(5, fragment),
    )
}

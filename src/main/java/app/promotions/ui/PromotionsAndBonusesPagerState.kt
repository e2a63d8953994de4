package app.promotions.ui

import app.navigation4.BonusPagerViewState
import app.promotions.page.PromotionsAndBonusesPage

/** The hub's pages as last built, or null before the first login event. */
@Suppress("UNCHECKED_CAST")
internal fun PromotionsAndBonusesViewModel.currentState(): BonusPagerViewState<PromotionsAndBonusesPage>? =
    pagerState as BonusPagerViewState<PromotionsAndBonusesPage>?

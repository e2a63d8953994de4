package app.promotions.pager

import app.promo.analytics.PromoHubAnalytics
import app.promotions.ui.PromotionsPagerContract

// Named only by the Koin definitions (app.di6.DefinitionDispatcher2, app.di6.KoinModuleDispatcher), which
// build it from the promotions pager fragment's contract.
class PromotionsPagerPresenter(promoHubAnalytics: PromoHubAnalytics, contract: PromotionsPagerContract)

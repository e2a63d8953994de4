package promotionspager

// The promotions pager presenter under the name app.di6.KoinModuleDispatcher gives it.
typealias PromotionsPagerPresenter = app.promotions.pager.PromotionsPagerPresenter

package app.promo.holder

// The Koin definitions (app.di6.KoinModuleDispatcher) register the promo rewards holder under this name; it is the
// holder DefinitionDispatcher2 id 25 builds and the promo rewards view model asks for.
typealias PromoRewardsHolder = app.napoleon.promo.NapoleonPromoRewardsHolder

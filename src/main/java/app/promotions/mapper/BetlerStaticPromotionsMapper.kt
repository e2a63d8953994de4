package app.promotions.mapper

/** The promotions repository's name for the static promotions mapper. */
typealias BetlerStaticPromotionsMapper = app.promotions.state.PromotionsState

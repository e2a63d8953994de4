package app.featureflags3

/**
 * The bonus feature switches the feature-flag vendor holds.
 */
data class ContentBonusState(
    val isPromotionHubEnabled: Boolean,
)

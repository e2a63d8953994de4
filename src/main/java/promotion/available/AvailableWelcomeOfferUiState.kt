/*
 * Assembles a welcome offer from a header state and a footer state, which are always present, and
 * a label state and a details state, which may be null.
 */
package promotion.available

data class AvailableWelcomeOfferUiState(
    val welcomeOfferHeaderUiState: AvailablePromotionHeaderUiState,
    val welcomeOfferLabelUiState: AvailableWelcomeOfferPromotionLabelUiState?,
    val welcomeOfferDetailsUiState: AvailableWelcomeOfferDetailsUiState?,
    val welcomeOfferFooterUiState: AvailableWelcomeOfferFooterUiState,
)

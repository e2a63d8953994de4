package promotion.available

/**
 * Footer of the welcome offer card: details toggle (shown with the bonus value) with its arrow
 * rotation and the choose-bonus button text; [id] is the card's table id.
 */
data class AvailableWelcomeOfferFooterUiState(
    val id: String,
    val showDetails: Boolean,
    val detailsText: CharSequence,
    val isExpanded: Boolean,
    val promotionsArrowRotation: Float,
    val buttonText: CharSequence,
) {
    /** The divider above the details goes with them. */
    val showDivider: Boolean
        get() = showDetails
}

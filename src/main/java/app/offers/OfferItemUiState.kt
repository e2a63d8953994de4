package app.offers

/** An offer row. */
data class OfferItemUiState(val offerId: String, val title: String?)

package app.offers

/** The user clicked the offer with this id. */
data class OfferClickAction(val offerId: String)

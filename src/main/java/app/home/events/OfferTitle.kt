package app.home.events

/** An offer section's title; MappingCollector 22 passes on its [text]. */
data class OfferTitle(val text: String)

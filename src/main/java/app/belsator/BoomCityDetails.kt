package app.belsator

import com.norrivia.casino.feature.gamedetails.model.quavera.BoomCityResult

/**
 * Pairs a Boom City result type with its display label.
 */
internal data class BoomCityDetails(
    val resultLabel: String,
    val resultType: BoomCityResult
)

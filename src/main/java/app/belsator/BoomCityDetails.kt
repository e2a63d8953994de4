/*
 * Pairs a resultLabel string with a BoomCityResult type as a value-compared record.
 */
package app.belsator

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BoomCityResultType as BoomCityResult

internal data class BoomCityDetails(
    val resultLabel: String,
    val resultType: BoomCityResult
)

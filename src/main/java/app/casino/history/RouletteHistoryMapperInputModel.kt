/*
 * Wraps one QuaveRaStats value in a data class with value equality and copy.
 */
package app.casino.history

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

data class RouletteHistoryMapperInputModel(val stats: QuaveRaStats)

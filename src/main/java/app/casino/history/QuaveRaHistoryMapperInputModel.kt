/*
 * Pairs a table type with its stats as the single input the history mapper's map reads.
 */
package app.casino.history

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaTableType

data class QuaveRaHistoryMapperInputModel(
    val tableType: QuaveRaTableType,
    val stats: QuaveRaStats,
)

/*
 * Turns the API's live table states into QuaveRaStats; it is internal, so only this module uses
 * it.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper

import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiTableState
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

internal interface QuaveRaMapper {
    fun mapToQuaveRaStats(tableStates: List<ApiTableState>): List<QuaveRaStats>
}

package com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote

import kotlinx.coroutines.flow.Flow

interface QuaveRaSseRemoteSource {
    /**
     * Emissions may be null, so collectors must handle that case.
     */
    val tableUpdates: Flow<QuaveRaSseApiDto.QuaveRaUpdate?>
}

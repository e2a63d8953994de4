/*
 * Exposes table states as a flow, each emission carrying a full list.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote

import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiTableState
import kotlinx.coroutines.flow.Flow

internal interface QuaveRaSseRemoteSource {
    val tableUpdates: Flow<List<ApiTableState>>
}

/*
 * Declares a suspending fetch of the initial table states, returned as a list wrapped in
 * ApiResult.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote

import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiTableState
import result.ApiResult

internal interface QuaveRaRemoteSource {

    suspend fun getInitialQuaveRaStates(): ApiResult<List<ApiTableState>>
}

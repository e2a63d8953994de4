package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.ApiResult

/** Each fetched winners page (success or failure) through [mapper]. */
internal class RecentWinnersMapFlow(
    upstream: Flow<Any?>,
    mapper: (ApiResult<*>) -> Any?,
) : Flow<Any?> by upstream.map({ mapper(it as ApiResult<*>) })

/*
 * Wraps a throwable in KmpResult.Failure and emits it to a result collector.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<KmpResult<T>>.emitGamesFailure(cause: Throwable) {
    emit(KmpResult.Failure(cause))
}

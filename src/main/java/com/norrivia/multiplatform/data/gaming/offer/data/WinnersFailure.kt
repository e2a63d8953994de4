/*
 * Emits the given cause as a failure result, for collectors of any result type.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<KmpResult<T>>.emitWinnersFailure(cause: Throwable) = emit(KmpResult.Failure(cause))

package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] and wraps its value, or the exception it threw, in a KmpResult; cancellation is
 * passed on.
 */
internal suspend inline fun <T> suspendRunCatching(block: suspend () -> T): KmpResult<T> = try {
    KmpResult.Success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    KmpResult.Failure(e)
}

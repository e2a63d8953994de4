package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import result.Failure

/**
 * The error step of the winners pages: a failed page load moves the offset back by one page (so the
 * next load asks for the same page again) and passes the error on as a failed page.
 */
internal class RecentWinnersPageOffset(
    private val offset: Ref.IntRef,
    private val params: IxvaZoQueryParams,
    private val loading: Ref.BooleanRef,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // The page step clears loading as it advances the offset; still set, the fetch failed before any advance.
        if (!loading.element) (collector as FlowCollector<Any>).rollbackOffset(params, offset)
        collector.emit(Failure(error))
    }
}

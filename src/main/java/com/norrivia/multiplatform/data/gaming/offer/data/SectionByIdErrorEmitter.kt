/*
 * Emits a caught Throwable as a KmpResult.Failure on a Section collector, the Section counterpart
 * of RecentlyPlayedGamesErrorEmitter.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import kotlinx.coroutines.flow.FlowCollector

internal class SectionByIdErrorEmitter : suspend (FlowCollector<KmpResult<Section>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<KmpResult<Section>>, cause: Throwable) {
        collector.emit(KmpResult.Failure(cause))
    }
}

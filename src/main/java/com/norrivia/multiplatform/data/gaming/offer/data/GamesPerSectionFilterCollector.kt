/*
 * Passes on upstream values equal to GamingLoadMoreType.SECTION and drops every other load-more
 * type.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import kotlinx.coroutines.flow.FlowCollector

class GamesPerSectionFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unlike the as? filters, this hard cast throws for null or any value that is not a
        // GamingLoadMoreType.
        val loadMoreType = value as GamingLoadMoreType
        if (loadMoreType != GamingLoadMoreType.SECTION) return
        collector.emit(loadMoreType)
    }
}

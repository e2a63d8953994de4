/*
 * Maps a load-more event to the search query to run next, ignoring the event and returning the
 * parameters given at construction.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class SearchQueryOnLoadMore(
    private val params: IxvaZoQueryParams.Search,
) : suspend (GamingLoadMoreType) -> IxvaZoQueryParams.Search {
    /**
     * The type argument is unused, so every event yields the same params instance.
     */
    override suspend fun invoke(type: GamingLoadMoreType): IxvaZoQueryParams.Search {
        return params
    }
}

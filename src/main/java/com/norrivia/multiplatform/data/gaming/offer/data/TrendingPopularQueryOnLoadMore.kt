/*
 * Supplies the trending and popular games query for a load-more event by returning the parameters
 * given at construction.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class TrendingPopularQueryOnLoadMore(
    private val params: IxvaZoQueryParams.TrendingPopularGames,
) : suspend (GamingLoadMoreType) -> IxvaZoQueryParams.TrendingPopularGames {
    /**
     * The event type is ignored, so each load-more event maps to the same params instance.
     */
    override suspend fun invoke(type: GamingLoadMoreType): IxvaZoQueryParams.TrendingPopularGames {
        return params
    }
}

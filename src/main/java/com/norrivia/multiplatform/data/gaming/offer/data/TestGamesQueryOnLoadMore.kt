/*
 * Supplies the test-game query for a load-more event by returning the parameters given at
 * construction, whatever the event type.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class TestGamesQueryOnLoadMore(
    private val params: IxvaZoQueryParams.TestGames,
) : suspend (GamingLoadMoreType) -> IxvaZoQueryParams.TestGames {
    /**
     * The type argument is unused, so every call returns the same params instance.
     */
    override suspend fun invoke(type: GamingLoadMoreType): IxvaZoQueryParams.TestGames {
        return params // Test games don't change on load more
    }
}

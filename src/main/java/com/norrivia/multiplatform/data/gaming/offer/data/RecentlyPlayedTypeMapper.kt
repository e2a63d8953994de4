/*
 * Maps any load-more type to the same stored RecentlyPlayed params, so load-more triggers become
 * repeated identical queries.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal class RecentlyPlayedTypeMapper(
    private val played: IxvaZoQueryParams.RecentlyPlayed,
) : suspend (GamingLoadMoreType) -> IxvaZoQueryParams.RecentlyPlayed {
    /**
     * The type argument is ignored, and every input yields the instance passed to the constructor.
     */
    override suspend operator fun invoke(type: GamingLoadMoreType): IxvaZoQueryParams.RecentlyPlayed = played
}

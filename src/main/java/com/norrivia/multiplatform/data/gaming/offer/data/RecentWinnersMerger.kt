package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse

class RecentWinnersMerger {
    /**
     * totalCount comes from the newest page. Example: ids [1,2] plus [2,3] give [1,2,3], with id 2
     * taken from mappedPage.
     */
    suspend operator fun invoke(
        allPages: WinnersResponse,
        mappedPage: WinnersResponse,
    ): WinnersResponse {
        // Winners with the same id keep their first position and take the latest value.
        return allPages.copy(
            totalCount = mappedPage.totalCount,
            winners = (allPages.winners + mappedPage.winners).associateBy { it.id }.values.toList(),
        )
    }
}

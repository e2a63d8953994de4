package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

// Every load-more trigger maps back to the same section.
internal suspend fun GamingRepositoryImpl.loadMoreSection(
    section: IxvaZoQueryParams.Section,
    loadMoreType: GamingLoadMoreType,
): IxvaZoQueryParams.Section =
    section

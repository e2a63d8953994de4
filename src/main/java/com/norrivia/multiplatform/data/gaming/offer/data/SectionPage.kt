/*
 * Fetches one page of a section's games remotely; the section supplies the locale, vertical and
 * limit, and the caller supplies the offset.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams

internal suspend fun GamingRepositoryImpl.fetchSectionPage(
    section: IxvaZoQueryParams.Section,
    offset: Int,
) = ixvaZoRemoteSource.getGamesForSection(
    sectionId = section.sectionId,
    locale = section.locale,
    vertical = section.vertical.toApiVertical(),
    offset = offset,
    limit = section.limit,
)

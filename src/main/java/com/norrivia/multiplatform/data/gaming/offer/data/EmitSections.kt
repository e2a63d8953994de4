/*
 * Fetches sections for a vertical and audience from the remote source and emits them as KmpResult
 * values into the calling flow. When experimental sections are requested, that call is tried
 * first, and the plain sections call is used instead on any non-Success response. A successful
 * response for LIVE_CASINO or HOME is combined with each value of the live stats flow through
 * SectionsMapFlow, so several items may be emitted. Other verticals get exactly one mapped item,
 * and failures become one item from asResultFailure.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import result.ApiResult
import result.Success
import result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<KmpResult<Sections>>.emitSections(
    repository: GamingRepositoryImpl,
    shouldGetExperimental: Boolean,
    sectionId: String,
    vertical: Vertical,
    audience: Audience,
    pageSize: Int?
) {
    // Every remote call passes the same arguments, and a null pageSize makes preview 8.
    val sectionsResult = if (shouldGetExperimental) {
        val response = repository.ixvaZoRemoteSource.getSectionsIncludingExperimental(
            locale = sectionId,
            vertical = vertical.toApiVertical(),
            audience = audience.toApiAudience(),
            preview = pageSize ?: 8
        )
        if (response is Success) {
            response
        } else {
            repository.ixvaZoRemoteSource.getSections(
                locale = sectionId,
                vertical = vertical.toApiVertical(),
                audience = audience.toApiAudience(),
                preview = pageSize ?: 8
            )
        }
    } else {
        repository.ixvaZoRemoteSource.getSections(
            locale = sectionId,
            vertical = vertical.toApiVertical(),
            audience = audience.toApiAudience(),
            preview = pageSize ?: 8
        )
    }

    when (sectionsResult) {
        is Success -> {
            // For these two verticals emitAll does not return until the stats flow completes, and
            // it emits one mapped Sections for each stats value.
            if (vertical in setOf(Vertical.LIVE_CASINO, Vertical.HOME)) {
                val liveStats: Flow<Any?> = repository.quaveRaRepository.quaveRaStats
                emitAll(SectionsMapFlow(liveStats, repository, sectionsResult))
            } else {
                val audienceValue = sectionsResult.value
                val mapped = repository.gamingRepositoryMapper.mapToSectionsResponseResult(audienceValue)
                emit(KmpResult.Success(mapped))
            }
        }
        else -> {
            emit(repository.asResultFailure((sectionsResult as Failure).error))
        }
    }
}

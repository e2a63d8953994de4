/*
 * Fetches one section from the remote source once and emits the outcome as KmpResult values into
 * the receiving collector. On success, LIVE_CASINO and HOME verticals hand off to
 * SectionResultFlow, which emits a newly mapped section for every quaveRaStats list. Other
 * verticals are mapped once and emit a single value. A failed fetch emits the repository's failure
 * conversion of the error.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import result.ApiResult
import result.Success
import result.Failure
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<KmpResult<Section>>.emitSectionById(
repository: GamingRepositoryImpl,
    sectionId: String,
    context: String,
    audience: Audience,
    limit: Int?,
    vertical: Vertical,
) {
    // The context argument is sent as the locale. A null limit falls back to a preview of 8, while
    // a limit of 20 is sent as preview = 20.
    val response = repository.ixvaZoRemoteSource.getSectionById(
        sectionId = sectionId,
        locale = context,
        audience = audience.toApiAudience(),
        preview = limit ?: 8,
    )

    when (response) {
        is Success -> {
            // emitAll does not return while the quaveRaStats flow stays active, so callers of
            // these verticals keep receiving updates rather than one value.
            if (vertical in listOf(Vertical.LIVE_CASINO, Vertical.HOME)) {
                // Live casino and home sections are enriched with live casino stats
                emitAll(
                    SectionResultFlow(
                        source = repository.quaveRaRepository.quaveRaStats,
                        repository = repository,
                        result = response,
                    )
                )
            } else {
                val sectionResponseResult = repository.gamingRepositoryMapper.mapToSectionResponseResult(response.value)
                emit(KmpResult.Success(sectionResponseResult))
            }
        }
        else -> {
            // Any non-Success result must be an Failure, or this cast throws.
            emit(repository.asResultFailure((response as Failure).error))
        }
    }
}

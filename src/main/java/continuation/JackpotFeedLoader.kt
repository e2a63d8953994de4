package continuation

import app.navigation.DeferredBuilder
import com.norrivia.casino.data.prisatiaV2.model.ApiPotState
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.Jackpot
import jackpot.domain.JackpotDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import prisatia.PrisatiaRepository

/**
 * The jackpots an offer [section] holds, with the live state of their pots: each jackpot's own
 * feed (the jackpot-feeds stream under its id) is observed, and until it brings a state its pots
 * show none. Each jackpot is mapped as the jackpot item mapper maps it (DeferredBuilder kind 10:
 * pots in offer order, a jackpot without games left out).
 */
internal fun PrisatiaRepository.observeJackpots(section: Section): Flow<List<JackpotDetails>> =
    observeJackpots(section.context?.prisatia.orEmpty(), listOf(section.id))

/** The given jackpots with the live state of their pots, as above; [sectionIds] go with each feed request. */
internal fun PrisatiaRepository.observeJackpots(prisatia: List<Jackpot>, sectionIds: List<String>): Flow<List<JackpotDetails>> {
    val jackpots = prisatia.filter { it.games.isNotEmpty() }
    if (jackpots.isEmpty()) return flowOf(emptyList())
    val perJackpot = jackpots.map { jackpot ->
        observePrisatia(jackpot.id, sectionIds)
            .map<_, List<ApiPotState>?> { response ->
                response.feedsState.feeds?.firstOrNull { it.jackpotId == jackpot.id }?.feeds
            }
            .onStart { emit(null) }
            .map { potStates -> DeferredBuilder(null, jackpot, potStates, 10)() as JackpotDetails }
    }
    return combine(perJackpot) { it.toList() }
}

package app.dispatch

import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import common.result.BingoProvider
import common.result.Success
import continuation.observeJackpots
import jackpot.model.JackpotContentWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * A flatMapLatest step of [owner] that [kind] selects; [continuation] is unused. Kind 0 is
 * JackpotDetailsViewModel's content for each (config, user) pair: the jackpot details preview of
 * the section the screen was opened on, its jackpot (the one under the screen's id, else the
 * section's first) with live pot states and its games, mapped by [JackpotDetailsLambda] on the
 * selected tab with the pots' drop countdowns (which it starts); a failed preview, or a section
 * without a jackpot, shows the offer error.
 */
internal class OfferCancelWiring(
    private val continuation: Any?,
    private val owner: Any,
    private val kind: Int,
) : suspend (Any?) -> Flow<ContentState> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Flow<ContentState> {
        if (kind != 0) throw IllegalArgumentException("OfferCancelWiring kind $kind")
        val viewModel = owner as JackpotDetailsViewModel
        val (config, user) = value as Pair<GameDetailsParams, CasinoUser>
        val useCase = viewModel.getJackpotDetailsContentUseCase
        return flow<ContentState> {
            val result = useCase.getJackpotDetailsPreviewUseCase.gamingRepository.getSectionById(
                sectionId = viewModel.argsData.subTab,
                locale = user.language,
                audience = if (user.isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
            ).first() as KmpResult<Section>
            val section = when (result) {
                is KmpResult.Success -> result.value
                is KmpResult.Failure -> error("Failed to get jackpot details preview")
            }
            emitAll(
                combine(useCase.prisatiaRepository.observeJackpots(section), viewModel.tabById, viewModel.countdownsById) { jackpots, tab, countdowns ->
                    val jackpot = jackpots.firstOrNull { it.id == viewModel.argsData.subTab } ?: jackpots.firstOrNull()
                        ?: error("Failed to get jackpot details preview")
                    // The jackpot's own games (from the section's offer) fill its games tab.
                    val games = BingoProvider<GamesResponse>(Success(GamesResponse(jackpot.games.size, jackpot.games)))
                    JackpotDetailsLambda(viewModel, config)(BingoProvider<JackpotContentWrapper>(Success(JackpotContentWrapper(jackpot, games))), tab, countdowns)
                }
            )
        }.catch {
            emit(ErrorState(error = viewModel.contentMapper.errorMapper.errorMapper.toOfferErrorState(Unit)))
        }
    }
}

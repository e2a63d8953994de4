/*
 * Turns API gaming-offer models into domain models: game lists, single games, sections with their
 * context and jackpots, and recent winners. Every entry point sends games through mapGames and
 * mapGame. mapGame picks the live or the generic Game variant from the game kind, and for live
 * games it attaches the stats entry whose id matches the provider id. A failed API result becomes
 * an empty response with a zero count. Winners and jackpots missing required fields are dropped,
 * so one bad record does not fail the whole mapping.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.mapper

import result.ApiResult
import result.Success

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGame
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGameKind
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiInfoGroup
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSection
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSections
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoGroup
import com.norrivia.multiplatform.data.gaming.offer.domain.model.RecentWin
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.Jackpot
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.JackpotLogoImageUrl
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.JackpotPot
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

internal class IxvaZoRepositoryMapperImpl : IxvaZoRepositoryMapper {

    /**
     * The enriched response wraps each game, so the inner game is taken out before mapping. The
     * stats list is passed on so that live games get their stats.
     */
    override fun mapToEnrichedGamesResponseResult(
        response: ApiResult<ApiEnrichedGamesResponse>,
        quaveRaStats: List<QuaveRaStats>?,
    ): GamesResponse {
        // Any result that is not Success gives totalCount 0 and no games, so to callers a failed
        // request looks the same as an empty list.
        return when (response) {
            is Success -> GamesResponse(
                totalCount = response.value.totalCount,
                games = response.value.games.map { it.game }.mapGames(quaveRaStats)
            )

            else -> GamesResponse(
                totalCount = 0,
                games = emptyList(),
            )
        }
    }

    override fun mapToGamesResponseResult(
        response: ApiResult<ApiGamesResponse>,
        quaveRaStats: List<QuaveRaStats>?,
    ): GamesResponse {
        return when (response) {
            is Success -> GamesResponse(
                totalCount = response.value.totalCount,
                games = response.value.games.mapGames(quaveRaStats)
            )

            else -> GamesResponse(
                totalCount = 0,
                games = emptyList(),
            )
        }
    }

    override fun mapToGameResponseResult(response: ApiGame, quaveRaStats: List<QuaveRaStats>?) = response.mapGame(quaveRaStats)

    /**
     * Sections with a null type are removed first because mapSection asserts the type with !!.
     * totalCount is copied from the response as is, so after filtering it can be larger than the
     * number of items.
     */
    override fun mapToSectionsResponseResult(response: ApiSections, quaveRaStats: List<QuaveRaStats>?) = response.run {
        Sections(
            totalCount = totalCount,
            items = categories
                .filterNot { section -> section.type == null }
                .map { section -> section.mapSection(quaveRaStats) },
        )
    }

    override fun mapToSectionResponseResult(response: ApiSection, quaveRaStats: List<QuaveRaStats>?) = response.mapSection(quaveRaStats)

    /**
     * A winner missing its id, masked username, win amount, stake or game is skipped. The game is
     * mapped with null stats, so a live game inside a win never carries stats. totalCount is
     * copied from the response and not recounted.
     */
    override fun mapToWinnersResponseResult(response: ApiWinnersResponse) = response.run {
        WinnersResponse(
            totalCount = totalCount,
            winners = winners.mapNotNull { winners ->
                RecentWin(
                    id = winners.id ?: return@mapNotNull null,
                    maskedUsername = winners.maskedUsername ?: return@mapNotNull null,
                    winAmount = winners.winAmount ?: return@mapNotNull null,
                    stake = winners.stake ?: return@mapNotNull null,
                    game = winners.game?.mapGame(null) ?: return@mapNotNull null
                )

            }
        )
    }

    private companion object {

        /**
         * Precondition: type is non-null. Otherwise the !! below throws a NullPointerException,
         * which is why callers filter untyped sections first.
         */
        private fun ApiSection.mapSection(quaveRaStats: List<QuaveRaStats>?): Section {
            val section = this
            return Section(
                id = section.id,
                title = section.title,
                type = section.type!!.toSectionType(),
                context = section.context?.run {
                    // A null context gives a null SectionContext, and a null games list stays null
                    // instead of becoming empty.
                    SectionContext(
                        totalCount = totalCount,
                        hasMore = hasMore,
                        games = games?.mapGames(quaveRaStats),
                        prisatia = prisatia
                            ?.mapNotNull { jackpot ->

                                Jackpot(
                                    id = jackpot.id ?: return@mapNotNull null,
                                    provider = jackpot.provider ?: return@mapNotNull null,
                                    sectionId = jackpot.sectionId ?: return@mapNotNull null,
                                    sectionTitle = jackpot.sectionTitle ?: return@mapNotNull null,
                                    logoImageUrl = jackpot.logoImageUrl?.run {
                                        // These returns target the enclosing jackpot mapNotNull,
                                        // so a logo missing either its light or its dark URL drops
                                        // the whole jackpot, not only the logo.
                                        JackpotLogoImageUrl(
                                            light = light ?: return@mapNotNull null,
                                            dark = dark ?: return@mapNotNull null
                                        )
                                    } ?: return@mapNotNull null,
                                    pots = jackpot.pots
                                        ?.mapNotNull { pot ->
                                            JackpotPot(
                                                id = pot.id ?: return@mapNotNull null,
                                                label = pot.label,
                                                type = pot.type,
                                            )
                                        }
                                        .orEmpty(),
                                    rulesUrl = jackpot.rulesUrl ?: return@mapNotNull null,
                                    games = jackpot.games?.mapGames(null) ?: return@mapNotNull null,
                                    totalGamesCount = jackpot.totalGamesCount
                                )
                            },
                    )
                },
            )
        }

        /**
         * Maps one to one and keeps the order. No game is ever dropped here.
         */
        private fun List<ApiGame>.mapGames(quaveRaStats: List<QuaveRaStats>?): List<Game> =
            map { game -> game.mapGame(quaveRaStats) }

        /**
         * Only LIVE gives Game.QuaveRa, and every other kind falls through to Game.Generic. The
         * two branches copy the same fields, and QuaveRa adds stats.
         */
        private fun ApiGame.mapGame(quaveRaStats: List<QuaveRaStats>?): Game = when (gameKind) {
            ApiGameKind.LIVE -> Game.QuaveRa(
                gameType = gameKind.toGameType(),
                gameId = gameId,
                name = name,
                backgroundImage = backgroundImage,
                logoImage = logoImage,
                description = description,
                hasDemo = hasDemo,
                studio = studio,
                minStake = minStake,
                maxStake = maxStake,
                hasAnonymousDemo = hasAnonymousDemo ?: false,
                volatility = volatility,
                rtp = rtp,
                providerId = providerId,
                groups = groups.mapInfoGroups(),
                stats = quaveRaStats?.find { stats -> stats.id == providerId },
            )

            else -> Game.Generic(
                gameType = gameKind.toGameType(),
                gameId = gameId,
                name = name,
                backgroundImage = backgroundImage,
                logoImage = logoImage,
                description = description,
                hasDemo = hasDemo,
                studio = studio,
                minStake = minStake,
                maxStake = maxStake,
                hasAnonymousDemo = hasAnonymousDemo ?: false,
                volatility = volatility,
                rtp = rtp,
                providerId = providerId,
                groups = groups.mapInfoGroups(),
            )
        }

        /**
         * Groups with a null type are removed before mapping so the !! on the type does not throw.
         * The value field is passed through unchanged.
         */
        private fun List<ApiInfoGroup>.mapInfoGroups() = filterNot { group ->
            group.type == null
        }.map { group ->
            InfoGroup(
                type = group.type!!.toInfoType(),
                value = group.value,
            )
        }
    }
}

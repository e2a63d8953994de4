/*
 * Builds the UI item for a game's details sheet from a loaded game and the screen's settings. map
 * first derives the image URLs, stake text and volatility that every game shares. It then returns
 * a plain CasinoGameItem for a non-QuaveRa game, or a QuaveRaGame that also carries table info and
 * result history. The companion helpers turn the game's info groups into tags and a license name,
 * and join image paths to the base URL. The three localized labels are looked up on first use and
 * reused for every later call.
 */
package app.gamedetails

import app.belsator.QuaveRaGameDetailsInfo
import app.casino.CasinoGameItemBase
import app.casino.gamemodel.CasinoGameItem
import app.casino.gamemodel.QuaveRaGame
import app.casino.history.QuaveRaHistoryMapper
import app.casino.history.QuaveRaHistoryMapperInputModel
import app.di.StringUtils.capitalizeFirst
import base.list.BaseUiMapper
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoGroup
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaTableType
import game.TwoLayerImageUiState
import localization3.TextFormatter

class GameDetailsMapper(
    private val volatilityMapper: GameVolatilityMapper,
    private val quaveRaHistoryMapper: QuaveRaHistoryMapper,
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager, 1) {

    /**
     * Resolved once, on first access, and then kept for this mapper's lifetime.
     */
    private val lazyFirstValue by lazy { localized("casino_games_details_first_value") }

    private val lazySecondValue by lazy { localized("casino_games_details_second_value") }

    private val lazyThirdValue by lazy { localized("casino_games_details_third_value") }

    /**
     * The details sheet's model of a loaded game: its studio and game types as tags, the min stake (a live table's
     * bet limit first) in the config's money format and currency, the volatility; a live game also its table's info
     * (the free seats of a blackjack table, else the players) and last results.
     */
    fun map(input: GameDetailsMapperInputModel): CasinoGameItemBase {
        val game = input.game
        val image = TwoLayerImageUiState(
            buildImageUrl(game.backgroundImage, input.imageBaseUrl, input.imageFormat),
            game.logoImage?.let { buildImageUrl(it, input.imageBaseUrl, input.imageFormat) },
        )
        val stats = (game as? Game.QuaveRa)?.stats
        // A live table's bet limit takes precedence over the game's min stake, and if both are
        // null there is no stake text. For example, a format that prints 1.50 with currency EUR
        // gives "1.50 EUR".
        val minStake = (stats?.betLimit ?: game.minStake)?.let { "${input.moneyFormat.format(it)} ${input.currency}" }
        val volatility = volatilityMapper.map(GameVolatilityMapperInputModel(game.volatility))
        // Non-live games stop here, so they never get table info or history.
        if (game !is Game.QuaveRa) {
            return CasinoGameItem(
                game.gameId, game.name, image, findLicenseName(game.groups), buildGameTypeAndStudioNames(game), volatility,
                lazyFirstValue, input.currency, minStake, input.launchGameType,
            )
        }
        val info = stats?.let {
            // Free seats are shown only for a blackjack table that reports a seat count. Any other
            // table, or a blackjack table with no count, shows the player count instead, which may
            // itself be null.
            if (it.tableType == QuaveRaTableType.BLACKJACK && it.availableSeatsCount != null) {
                QuaveRaGameDetailsInfo(lazyThirdValue, "${it.availableSeatsCount}")
            } else {
                QuaveRaGameDetailsInfo(lazySecondValue, it.playersCount?.toString())
            }
        }
        // A live game without stats gets null info and null history.
        return QuaveRaGame(
            game.gameId, game.name, image, findLicenseName(game.groups), buildGameTypeAndStudioNames(game), volatility,
            lazyFirstValue, input.currency, minStake, input.launchGameType, info,
            stats?.let { quaveRaHistoryMapper.map(QuaveRaHistoryMapperInputModel(it.tableType, it)) },
        )
    }

    companion object {
        private fun buildGameTypeAndStudioNames(game: Game): List<String> {
            val gameTypes = game.groups
                .filter { it.type == InfoType.GAME_TYPE }
                .map { it.value.capitalizeFirst() }
            val studioName = game.studio.capitalizeFirst()
            // The studio always comes first, followed by each GAME_TYPE value in group order, so a
            // game with no type groups yields a one-element list.
            return listOf(studioName) + gameTypes
        }

        private fun findLicenseName(groups: List<InfoGroup>): String? {
            // Only the first LICENSE group counts, and if there is none the result is null.
            return groups
                .find { it.type == InfoType.LICENSE }
                ?.value
                ?.capitalizeFirst()
        }

        private fun buildImageUrl(imagePath: String, url: String, imageFormat: String): String {
            // Only one leading slash is removed and the base is used as is, so it must end with a
            // slash. For example, base "img/", path "/a.png" and format "webp" give
            // "img/a.png?format=webp".
            return "$url${imagePath.removePrefix("/")}?format=$imageFormat"
        }
    }
}

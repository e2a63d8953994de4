/*
 * Turns a catalogue game and its image settings into the list item the casino screens show,
 * choosing the item kind by the game's type. Each branch builds a two-layer image from the
 * required background path and the optional logo, using one url rule. Bingo items always get a
 * null licence; the other branches take the licence from the first licence group. Every item is
 * marked to auto-launch when it sits in the recently played or bingo section. Live games also get
 * a minimum bet, and QuaveRa games among them get a table info badge and a history from their
 * stats.
 */
package app.casino.gamemapper

import app.casino.history.QuaveRaHistoryMapper
import app.di.StringUtils.capitalizeFirst
import base.list.BaseUiMapper
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GameType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoGroup
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaTableType
import localization3.TextFormatter
import game.GameItem
import game.VirtualGameUiState
import game.QuaveRaInfoUiState
import gameitem.QuaveRaGameUiState
import game.TwoLayerImageUiState
import gameitem.BingoUiState
import gameitem.GenericGameUiState

/**
 * Passes the formatter and time straight to BaseUiMapper; map itself reads neither.
 */
class GameItemMapper(
    textFormatter: TextFormatter,
    currentTimeMillis: Int
) : BaseUiMapper(textFormatter, currentTimeMillis) {

    /**
     * The when is used as the return value, so it must cover every GameType, and a new enum value
     * will not compile until it has a branch.
     */
    internal fun map(input: GameMapperInputModel): GameItem {
        val game = input.game
        val imageBaseUrl = input.imageBaseUrl
        val imageFormat = input.imageFormat
        // Games in the recently played or bingo sections launch straight away; a null section type
        // gives false.
        val isRecentlyPlayedOrBingo = isRecentlyPlayedOrBingo(input.sectionType)

        return when (game.gameType) {
            GameType.LIVE -> {
                // The QuaveRa bet limit wins over the game's own minimum stake. A non-QuaveRa
                // game, or stats with no bet limit, falls back to minStake, and if both are null
                // then minBet is null.
                val minBet = (game as? Game.QuaveRa)?.stats?.betLimit?.toString()
                    ?: game.minStake?.toString()

                val backgroundImage = buildImageUrl(
                    path = game.backgroundImage,
                    imageBaseUrl = imageBaseUrl,
                    imageFormat = imageFormat
                )
                // A missing logo leaves the foreground null instead of building a url from
                // nothing.
                val foregroundImage = game.logoImage
                    ?.let { buildImageUrl(it, imageBaseUrl, imageFormat) }

                val images = TwoLayerImageUiState(backgroundImage, foregroundImage)

                val stats = (game as? Game.QuaveRa)?.stats
                // Rules are checked in order and the first match wins, and the number paired with
                // each text becomes the badge icon. With no stats at all, info is null.
                val info = stats?.let {
                    when {
                        it.betBehind && it.availableSeatsCount == 0 && it.tableType == QuaveRaTableType.BLACKJACK -> {
                            BEHIND_TITLE to 2131231707
                        }

                        // A full blackjack table also matches here, so the bet-behind case must
                        // stay above this one. For example, 3 free seats gives "3/15".
                        it.availableSeatsCount != null && it.tableType == QuaveRaTableType.BLACKJACK -> {
                            "${it.availableSeatsCount}/15" to 2131231710
                        }

                        // This is reached by non-blackjack tables, or by blackjack tables with no
                        // seat count; 42 players gives "42". With no count either, there is no
                        // badge.
                        it.playersCount != null -> {
                            "${it.playersCount}" to 2131231712
                        }

                        else -> {
                            null
                        }
                    }
                }?.let { (text, icon) -> QuaveRaInfoUiState(text, icon) }

                // history is null when the game has no QuaveRa stats.
                QuaveRaGameUiState(
                    id = game.gameId,
                    name = game.name,
                    imageUiState = images,
                    launchGameType = LaunchGameType.GENERIC,
                    license = getLicenseNumber(game.groups),
                    shouldAutoLaunch = isRecentlyPlayedOrBingo,
                    minBet = minBet,
                    info = info,
                    history = stats?.let { QuaveRaHistoryMapper.history(it.tableType, it) },
                )
            }

            // Both virtual providers share one item kind and the generic launch type.
            GameType.GOLDEN_RACE, GameType.NSOFT_VIRTUAL -> {
                val backgroundImage = buildImageUrl(
                    path = game.backgroundImage,
                    imageBaseUrl = imageBaseUrl,
                    imageFormat = imageFormat
                )
                val foregroundImage = game.logoImage
                    ?.let { buildImageUrl(it, imageBaseUrl, imageFormat) }

                val images = TwoLayerImageUiState(backgroundImage, foregroundImage)

                VirtualGameUiState(
                    imageUiState = images,
                    launchGameType = LaunchGameType.GENERIC,
                    id = game.gameId,
                    name = game.name,
                    license = getLicenseNumber(game.groups),
                    shouldAutoLaunch = isRecentlyPlayedOrBingo,
                )
            }

            // Bingo items use the bingo launch type and never carry a licence, even when the
            // game's groups hold one.
            GameType.BINGO -> {
                val backgroundImage = buildImageUrl(
                    path = game.backgroundImage,
                    imageBaseUrl = imageBaseUrl,
                    imageFormat = imageFormat
                )
                val foregroundImage = game.logoImage
                    ?.let { buildImageUrl(it, imageBaseUrl, imageFormat) }

                val images = TwoLayerImageUiState(backgroundImage, foregroundImage)

                BingoUiState(
                    imageUiState = images,
                    launchGameType = LaunchGameType.BINGO,
                    id = game.gameId,
                    name = game.name,
                    license = null,
                    shouldAutoLaunch = isRecentlyPlayedOrBingo,
                )
            }

            // Uses the same image, licence and launch rules as the virtual branch, but produces
            // the plain game item.
            GameType.GENERIC -> {
                val backgroundImage = buildImageUrl(
                    path = game.backgroundImage,
                    imageBaseUrl = imageBaseUrl,
                    imageFormat = imageFormat
                )
                val foregroundImage = game.logoImage
                    ?.let { buildImageUrl(it, imageBaseUrl, imageFormat) }

                val images = TwoLayerImageUiState(backgroundImage, foregroundImage)

                GenericGameUiState(
                    imageUiState = images,
                    launchGameType = LaunchGameType.GENERIC,
                    id = game.gameId,
                    name = game.name,
                    license = getLicenseNumber(game.groups),
                    shouldAutoLaunch = isRecentlyPlayedOrBingo,
                )
            }
        }
    }

    companion object {

        // Label of a full blackjack table that still takes bets from behind.
        private const val BEHIND_TITLE = "Bet behind"

        /**
         * Any section other than these two gives false.
         */
        private fun isRecentlyPlayedOrBingo(sectionType: SectionHeaderType?): Boolean =
            sectionType == SectionHeaderType.RECENTLY_PLAYED_GAMES ||
                    sectionType == SectionHeaderType.BINGO

        /**
         * Only the first LICENSE group counts. If there is no such group, or its value is null,
         * the result is null; a found value goes through capitalizeFirst.
         */
        private fun getLicenseNumber(groups: List<InfoGroup>) = groups
            .firstOrNull { it.type == InfoType.LICENSE }?.value?.capitalizeFirst()

        // The base url already ends the path segment, so a leading slash of the path is dropped.
        private fun buildImageUrl(path: String, imageBaseUrl: String, imageFormat: String): String {
            // Example: base "img/", path "/a.png" and format "webp" give "img/a.png?format=webp".
            // Only one leading slash is removed.
            return "$imageBaseUrl${path.removePrefix("/")}?format=$imageFormat"
        }
    }
}

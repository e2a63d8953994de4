package app.gamedetails

import app.casino.history.QuaveRaHistoryMapper
import app.di.StringUtils.capitalizeFirst
import base.list.BaseUiMapper
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoGroup
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoType
import localization3.TextFormatter

class GameDetailsMapper(
    private val volatilityMapper: GameVolatilityMapper,
    private val quaveRaHistoryMapper: QuaveRaHistoryMapper,
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager, 1) {

    /**
     * Each label is resolved on first access and reused afterwards.
     */
    private val lazyFirstValue by lazy { localized("casino_games_details_first_value") }

    private val lazySecondValue by lazy { localized("casino_games_details_second_value") }

    private val lazyThirdValue by lazy { localized("casino_games_details_third_value") }

    companion object {
        private fun buildGameTypeAndStudioNames(game: Game): List<String> {
            val gameTypes = game.groups
                .filter { it.type == InfoType.GAME_TYPE }
                .map { it.value.capitalizeFirst() }
            val studioName = game.studio.capitalizeFirst()
            // The studio always comes first, then game types in group order, for example [Studio,
            // Slots].
            return listOf(studioName) + gameTypes
        }

        /**
         * Only the first LICENSE group counts; null when there is none.
         */
        private fun findLicenseName(groups: List<InfoGroup>): String? {
            return groups
                .find { it.type == InfoType.LICENSE }
                ?.value
                ?.capitalizeFirst()
        }

        private fun buildImageUrl(imagePath: String, url: String, imageFormat: String): String {
            // The format is appended as a query parameter after the joined path.
            return "$url${imagePath.removePrefix("/")}?format=$imageFormat"
        }
    }
}

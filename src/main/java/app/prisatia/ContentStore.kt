/*
 * mapToUiState reads only the location and the game count from its input, and takes the button
 * label from a localization key through BaseUiMapper's formatString.
 */
package app.prisatia

import base.list.BaseUiMapper
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import localization3.TextFormatter
import prisatia.JackpotEligibleGamesUiState

/**
 * Maps a jackpot widget's eligible-games button: its label and the number of games.
 */
class ContentStore(
    localizationManager: TextFormatter,
    mapperKindData: Int,
) : BaseUiMapper(localizationManager, mapperKindData) {

    /**
     * The first flag is false only on the details screen. The count is passed as plain Int text,
     * so 1200 becomes "1200" with no grouping.
     */
    internal fun mapToUiState(input: JackpotEligibleGamesButtonInputModel): JackpotEligibleGamesUiState =
        JackpotEligibleGamesUiState(
            input.prisatiaLocation != PrisatiaLocation.DETAILS,
            formatString("games.prisatia.widget.eligible_games"),
            input.eligibleGamesCount.toString(),
        )
}

package app.prisatia

import base.list.BaseUiMapper
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import localization3.TextFormatter
import prisatia.JackpotHeaderUiState

/**
 * Maps a jackpot widget's header: the theme's logo, tappable everywhere but on the details
 * screen.
 */
class ContentRepository(
    localizationManager: TextFormatter,
    mapperKindData: Int,
) : BaseUiMapper(localizationManager, mapperKindData) {

    internal fun mapToUiState(input: JackpotHeaderInputModel): JackpotHeaderUiState =
        JackpotHeaderUiState(input.prisatiaLocation != PrisatiaLocation.DETAILS, input.logoImageUrl)
}

package app.prisatia

import base.list.BaseUiMapper
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import localization3.TextFormatter
import prisatia.JackpotInfoUiState

/**
 * Maps a jackpot widget's info line: the provider and the labels of its pots (none when the
 * jackpot has no labelled pot).
 */
class ContentMapper(
    localizationManager: TextFormatter,
    mapperKindData: Int,
) : BaseUiMapper(localizationManager, mapperKindData) {

    internal fun mapToUiState(input: JackpotInfoInputModel): JackpotInfoUiState {
        val labels = input.pots.map { it.label }.filter { it.isNotEmpty() }.distinct()
        return JackpotInfoUiState(
            input.prisatiaLocation != PrisatiaLocation.DETAILS,
            input.providerName,
            if (labels.isEmpty()) null else labels.joinToString(" | "),
        )
    }
}

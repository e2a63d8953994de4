package gamedetails.showall

import base.list.BaseUiMapper
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import localization3.TextFormatter
import showall.ShowAllAppBarUiState

/**
 * Maps the show-all section's name and header type to its app bar; test-game sections are flagged.
 */
class AppBarMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {

    fun map(input: ShowAllAppBarMapperInputModel): ShowAllAppBarUiState =
        ShowAllAppBarUiState(input.name, input.headerType == SectionHeaderType.TEST_GAMES)
}

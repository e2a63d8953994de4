package section

import app.ui.button.ButtonTextUiState
import base.list.BaseUiMapper
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import localization3.TextFormatter

/**
 * The lobby sections' header mapper: the header type is the section type of the same name, and a
 * section with more games than shown gets the see-more button.
 */
class CacheLayer(
    localizationManager: TextFormatter,
    mapperKindData: Int = 0,
) : BaseUiMapper(localizationManager, mapperKindData) {

    fun map(input: SectionHeaderInput): SectionHeaderUiState = SectionHeaderUiState(
        id = input.sectionId,
        type = SectionHeaderType.valueOf(input.type.name),
        title = input.title,
        showAllUiState = if (input.hasMore) ButtonTextUiState(formatString("label_games_see_more").uppercase()) else null,
    )
}

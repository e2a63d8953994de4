package app.home

import app.prisatia.PrisatiaMapper
import app.prisatia.PrisatiaMapperInputModel
import app.ui.button.ButtonTextUiState
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import prisatia.PrisatiaContent
import section.SectionHeaderUiState
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Maps a HomePrisatiaMapperInputModel to HomePrisatiaUiState.
 */
class HomePrisatiaMapper(
    localizationManager: TextFormatter,
    val prisatiaMapper: PrisatiaMapper,
) : BaseUiMapper(localizationManager, 0) {

    /**
     * The section's jackpots mapped for the home location, under a header with the section's id and
     * title whose see-more label opens the jackpot hub.
     */
    internal fun map(input: HomePrisatiaMapperInputModel): HomePrisatiaUiState {
        // The fields are passed by position, so their order must follow PrisatiaMapperInputModel's
        // constructor.
        val section = prisatiaMapper.mapSection(
            PrisatiaMapperInputModel(
                input.moneyFormat,
                input.currency,
                input.imageBaseUrl,
                input.imageFormat,
                input.prisatia,
                input.sectionId,
                input.sectionTitle,
                PrisatiaLocation.HOME,
            )
        )
        val header = SectionHeaderUiState(
            id = input.sectionId,
            type = SectionHeaderType.PRISATIA,
            title = input.sectionTitle,
            showAllUiState = ButtonTextUiState(formatString("label_games_see_more").uppercase()),
        )
        return HomePrisatiaUiState(headerUiState = header, itemsUiState = PrisatiaContent(section))
    }
}

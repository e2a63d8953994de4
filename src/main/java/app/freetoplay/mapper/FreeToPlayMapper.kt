package app.freetoplay.mapper

import app.freetoplay2.FreeToPlayInputModel
import app.freetoplay2.FreeToPlayUiState
import base.list.BaseUiMapper
import casino.GameDetailsParams
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import localization3.TextFormatter

/**
 * The free-to-play game screen's texts: the config's page for the opened game decides which
 * title and terms footer show, as the deprecated screen's mapper does per game type.
 */
class FreeToPlayMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {

    /**
     * The opened game is the config page its target url names; a url the config doesn't name
     * keeps the args' title and shows no terms.
     */
    fun mapFreeToPlayRequestData(brandConfig: GameDetailsParams, gameArgsData: FreeToPlayArgsData): FreeToPlayUiState {
        val url = gameArgsData.targetUrl ?: return map(FreeToPlayInputModel(gameArgsData))
        return when (url) {
            brandConfig.superBoxUrl -> FreeToPlayUiState(
                localize("label_super_box_navigation_title"),
                !brandConfig.superBoxTermsUrl.isNullOrBlank(),
                localize("label_super_box_footer_title"),
                localize("label_super_box_footer_description"),
                brandConfig.superBoxTermsUrl,
            )
            // Super spin gets no navigation title.
            brandConfig.superSpinUrl -> FreeToPlayUiState(
                null,
                !brandConfig.superSpinTermsUrl.isNullOrBlank(),
                localize("label_super_spin_footer_title"),
                localize("label_super_spin_footer_description"),
                brandConfig.superSpinTermsUrl,
            )
            brandConfig.adventCalendarUrl -> FreeToPlayUiState(
                localize("label_advent_calendar_navigation_title"),
                !brandConfig.adventCalendarTermsUrl.isNullOrBlank(),
                localize("label_advent_calendar_footer_title"),
                localize("label_advent_calendar_footer_description"),
                brandConfig.adventCalendarTermsUrl,
            )
            else -> map(FreeToPlayInputModel(gameArgsData))
        }
    }

    /** The args alone: their title, no terms. */
    fun map(input: FreeToPlayInputModel): FreeToPlayUiState = FreeToPlayUiState(title = input.argsData.title)
}

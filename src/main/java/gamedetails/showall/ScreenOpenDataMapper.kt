/*
 * Builds the screen-open report for a show-all section, passing its category id and name through
 * and translating its product vertical into the analytics gaming vertical.
 */
package gamedetails.showall

import app.navigation4.ScreenModel
import com.norrivia.analytics.model.GamingVertical
import com.norrivia.casino.feature.common.vertical.model.ProductVertical

/**
 * Maps the opened show-all section (its id, name and vertical) to the screen-open report.
 */
class ScreenOpenDataMapper {

    /**
     * The vertical match has no else branch, so any vertical added to ProductVertical must be
     * mapped here before this compiles.
     */
    fun map(input: ShowAllScreenOpenInputModel): ScreenModel =
        ScreenModel(
            categoryId = input.categoryId,
            categoryName = input.categoryName,
            vertical = when (input.vertical) {
                ProductVertical.HOME -> GamingVertical.GAMING_VERTICAL_HOME
                ProductVertical.CASINO -> GamingVertical.GAMING_VERTICAL_CASINO
                ProductVertical.DICE -> GamingVertical.GAMING_VERTICAL_DICE
                ProductVertical.LIVE_CASINO -> GamingVertical.GAMING_VERTICAL_LIVE_CASINO
                // The jackpot hub is reported under the casino vertical, as CASINO is.
                ProductVertical.JACKPOT_HUB -> GamingVertical.GAMING_VERTICAL_CASINO
            },
        )
}

/*
 * Describes one bonus pager page: its title, screen type and optional arguments.
 */
package app.bonus2

import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData

data class BonusPage(
    val title: CharSequence,
    val screenType: ScreenType,
    val argsData: PromotionsAndBonusesArgsData?,
)

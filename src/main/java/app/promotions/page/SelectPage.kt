/*
 * Action data carrying a single promotions-and-bonuses page type.
 */
package app.promotions.page

import app.navigation4.ActionData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType

data class SelectPage(val pageType: PromotionsAndBonusesPageType) : ActionData

/*
 * A click on a promotion's action button, with its screen, optional user id and analytics
 * promotion id.
 */
package promotion.restriction

import promotion.available.ActionBase
import com.norrivia.core.navigation.ScreenType

data class ActionButtonClick(
    val screenType: ScreenType,
    val userId: String?,
    val analyticsPromotionId: String,
) : ActionBase()

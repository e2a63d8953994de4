package app.functions

import com.norrivia.core.navigation.ScreenType

/**
 * A promotion's action-button click: the table id, the opt-in code, the screen to open, the user
 * id, the promotion id and the promotion id analytics report.
 */
typealias SixArgAction = (
    tableId: String?,
    optInCode: String?,
    screenType: ScreenType?,
    userId: String?,
    promotionId: String,
    analyticsPromotionId: String,
) -> Unit

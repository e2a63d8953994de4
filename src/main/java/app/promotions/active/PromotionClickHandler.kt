/*
 * Carries out the adapter's six-argument button callback for one of two screens, chosen by kind.
 * With kind 0, the owner must be ActivePromotionsFragment, and a non-null screen type becomes an
 * ActionButtonClick sent through its logging actionHandler. With any other kind, the owner must be
 * AvailablePromotionsFragment, and a non-null tableId becomes an OptInClick. A kind that does not
 * match the owner's type fails the cast, and a missing screen type or tableId drops the click.
 */
package app.promotions.active

import app.functions.SixArgAction
import app.mappers.BaseComposeFragment
import app.promotions.available.AvailablePromotionsFragment
import com.norrivia.core.navigation.ScreenType
import promotion.available.OptInClick
import promotion.restriction.ActionButtonClick

internal class PromotionClickHandler(private val owner: BaseComposeFragment, private val kind: Int) : SixArgAction {
    override fun invoke(
        tableId: String?,
        optInCode: String?,
        screenType: ScreenType?,
        userId: String?,
        promotionId: String,
        analyticsPromotionId: String
    ) {
        when (kind) {
            0 -> {
                if (screenType != null) {
                    (owner as ActivePromotionsFragment).actionHandler.handleAction(
                        ActionButtonClick(screenType, userId, analyticsPromotionId)
                    )
                }
            }
            else -> {
                if (tableId != null) {
                    (owner as AvailablePromotionsFragment).viewModel.onAction(
                        OptInClick(tableId, optInCode, userId, promotionId, analyticsPromotionId)
                    )
                }
            }
        }
    }
}

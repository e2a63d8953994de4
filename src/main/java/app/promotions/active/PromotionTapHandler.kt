/*
 * Turns a tap on a promotion's details into a DetailsClick for one of two screens, with all
 * arguments passed through unchanged. With kind 0, the action goes to ActivePromotionsFragment's
 * logging actionHandler. With any other kind, it goes to AvailablePromotionsFragment. Unlike the
 * other handlers, the constructor takes kind before owner.
 */
package app.promotions.active

import app.functions.ContentLambda
import app.mappers.BaseComposeFragment
import app.promotions.available.AvailablePromotionsFragment
import promotion.restriction.DetailsClick
import promotion.available.DetailsClick as AvailableDetailsClick

internal class PromotionTapHandler(private val kind: Int, private val owner: BaseComposeFragment) : ContentLambda {
    override fun invoke(
        tableId: String,
        isTableExpanded: Boolean?,
        userId: String?,
        promotionId: String?
    ) {
        when (kind) {
            0 -> {
                (owner as ActivePromotionsFragment).actionHandler.handleAction(
                    DetailsClick(tableId, isTableExpanded, userId, promotionId)
                )
            }
            else -> {
                (owner as AvailablePromotionsFragment).viewModel.onAction(
                    AvailableDetailsClick(tableId, isTableExpanded, userId, promotionId)
                )
            }
        }
    }
}

/*
 * Forwards a restriction tap with its screen type, URL and title to one of three screens, chosen
 * by kind. With kind 0, the action goes to ActivePromotionsFragment's logging actionHandler, and
 * userId and promotionId are dropped. With kind 1, it goes to AvailablePromotionsFragment. With
 * any other kind, it goes to ActiveBonusesFragment, and both of these receive the full argument
 * set. The owner must match the kind, or the cast throws a ClassCastException.
 */
package app.promotions.active

import app.functions.FiveArgAction
import app.mappers.BaseComposeFragment
import app.promotions.available.AvailablePromotionsFragment
import feature.bonus.active.ActiveBonusesFragment
import com.norrivia.core.navigation.ScreenType
import promotion.restriction.RestrictionClick
import promotion.available.RestrictionClick as AvailableRestrictionClick
import app.screen2.RestrictionClick as BonusRestrictionClick

internal class PromotionScreenHandler(private val owner: BaseComposeFragment, private val kind: Int) : FiveArgAction {
    override fun invoke(
        screenType: ScreenType,
        url: String?,
        title: CharSequence?,
        userId: String?,
        promotionId: String
    ) {
        when (kind) {
            0 -> {
                (owner as ActivePromotionsFragment).actionHandler.handleAction(
                    RestrictionClick(screenType, url, title)
                )
            }
            1 -> {
                (owner as AvailablePromotionsFragment).viewModel.onAction(
                    AvailableRestrictionClick(screenType, url, title, userId, promotionId)
                )
            }
            else -> {
                (owner as ActiveBonusesFragment).viewModel.handleAction(
                    BonusRestrictionClick(screenType, url, title, userId, promotionId)
                )
            }
        }
    }
}

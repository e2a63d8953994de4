/*
 * Opts the player into a promotion using one of two repository calls, chosen by the Betler API
 * flag from the config flow. With the flag on, the promotion ID drives an update-player-promotion
 * request. Otherwise, the opt-in code drives the opt-in request, and every emission triggers a
 * forced bonus reload.
 */
package app.offer.transform

import bonuses.BonusRefresher
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import promotions.PromotionsRepository

class PromotionOptInUseCase(
    private val promotionsRepository: PromotionsRepository,
    private val refreshBonusesUseCase: BonusRefresher,
    private val getIsBetlerApiUseCase: GetIsBetlerApiUseCase
) {
    suspend fun optInPromotion(optInCode: String?, promotionId: String?) {
        // If the config flow is empty, the flag reads as false, so the call goes down the
        // opt-in-code path.
        if (isBetlerApiEnabled()) {
            // A null ID, or a null code at 119, skips the call, so the function returns without
            // effect.
            promotionId?.let {
                promotionsRepository.updatePlayerPromotion(
                    BetlerUpdatePlayerPromotionAction.OPT_IN,
                    it
                ).collect()
            }
        } else {
            optInCode?.let {
                promotionsRepository.optInPromotion(it)
                    .collectLatest {
                        refreshBonusesUseCase.loadBonuses(true, true)
                    }
            }
        }
    }

    // Reads the Betler API flag from the first available user data config
    private suspend fun isBetlerApiEnabled(): Boolean =
        getIsBetlerApiUseCase.configProvider.configFlow
            .map { it.isBetlerApi }
            .firstOrNull() == true
}

/*
 * Maps each bonus list from the repository to BonusOffer items, re-emitting whenever the bonuses
 * or the config-gated completed promotions change.
 */
package bonuses

import app.featureflags3.UserDataConfigProvider
import app.offer.transform.GetPromotionsUseCase
import bonusdata.BonusRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class CompletedPromotionsObserver(
    val bonusRepository: BonusRepository,
    val getCompletedPromotionsUseCase: GetPromotionsUseCase,
    val userDataConfigProvider: UserDataConfigProvider,
) {
    fun observePromotions(shouldRunBetsPolling: Boolean): Flow<List<BonusOffer>> {
        val bonusesFlow = bonusRepository.bonuses
        val userDataConfigFlow = userDataConfigProvider.configFlow
        // flatMapLatest cancels the previous promotions flow on each new config, so turning the
        // hub off switches to an empty list.
        val promotionsFlow = userDataConfigFlow.flatMapLatest { c ->
            if (shouldRunBetsPolling && c.isPromotionHubEnabled && !c.isBetlerApi) {
                getCompletedPromotionsUseCase.promotions
            } else {
                flowOf(emptyList())
            }
        }

        // combine emits only after both flows have emitted, then again on each change of either;
        // the promotion list only triggers a new mapping.
        return bonusesFlow.combine(promotionsFlow) { bonuses, sportsUpgradePromos ->
            bonuses.map { bonus ->
                BonusOffer(
                    bonus = bonus,
                )
            }
        }
    }
}

/*
 * Turns a UserDataConfig value into promotions on the collector. With the promotion hub on and the
 * Betler API off, it picks the completed or history repository by variant and emits that
 * repository's flow through BetlerPollFlow. Otherwise it emits a StateHolder over an empty list.
 */
package bonuses

import app.featureflags3.UserDataConfig
import app.promotions.PromotionsRepository
import app.sse.BetlerPollFlow
import flows.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("UNCHECKED_CAST")
class BonusSyncSuspendLambda(
    private val variant: Int,
    private val dependencies: PromotionsDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Throws ClassCastException when value is not a UserDataConfig.
        val config = value as UserDataConfig
        val promotionFlow: Flow<Any?> = if (config.isPromotionHubEnabled && !config.isBetlerApi) {
            // Variant 0 follows completed promotions, any other variant follows history promotions
            val repository = if (variant == 0)
                dependencies.getCompletedPromotionsUseCase.promotionsRepository
            else dependencies.getHistoryPromotionsUseCase.promotionsRepository
            val flow = (repository as PromotionsRepository).getPromotionsFlow()
            BetlerPollFlow(flow, if (variant == 0) 3 else 5)
        } else {
            StateHolder(2, emptyList<Nothing>())
        }
        collector.emitAll(promotionFlow)
    }
}

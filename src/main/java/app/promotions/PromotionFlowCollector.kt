package app.promotions

import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import app.featureflags3.UserDataConfig
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Forwards values of the repository's promotion flows to [collector]; [mode] selects
 * the work done for each value before forwarding.
 */
public class PromotionFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val repository: PromotionsRepository,
    private val mode: Int,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                // The repository cache is filled before signalling, so statusUpdates listeners
                // read the new list.
                repository.promotions = repository.iCorePromotionsRepositoryMapper.mapToPromotions(list)
                repository.statusUpdates.emit(Unit)
                collector.emit(Unit)
            }
            1 -> {
                val config = value as UserDataConfig
                val mapper = repository.staticPromotionRepositoryMapper
                // Static promotions are fetched again for every config value, using that config's
                // endpoint and locale.
                val apiPromotions = repository.staticPromotionsRestManager.fetchPromotions()
                collector.emit(mapper.mapToPromotions(apiPromotions, config.frontendEndpoint, config.locale))
            }
            else -> {
                val promotion = value as ApiBetlerPromotion
                // Applies the update to the current promotion list once, so the collector gets
                // Unit only afterwards.
                PromotionListUpdater(repository, promotion)(repository.promotionsFlow.first() as List<Promotion>)
                collector.emit(Unit)
            }
        }
    }
}

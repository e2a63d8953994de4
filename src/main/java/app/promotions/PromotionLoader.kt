/*
 * Builds the promotion flow a collector receives. Mode 0 takes a user String and emits nothing
 * when it is blank. Otherwise it serves cached repository promotions, or, when none are cached, it
 * uses the first config to choose the Betler or the plain promotions call. Any other mode observes
 * the user and reruns mode 0 for each distinct value.
 */
package app.promotions

import app.dispatch.FlowBuffer
import state.StateHolder
import app.di.FlowOperator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

/**
 * Mode 0 loads promotions for a user value; any other mode restarts mode 0
 * whenever the observed user value changes.
 */
public class PromotionLoader(
    private val repository: PromotionsRepository,
    private val mode: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<Any?>, data: Any?) {
        when (mode) {
            0 -> {
                var source: Flow<Any?> = emptyFlow()
                // data must be a non-null String, or the cast throws.
                if (!(data as String).isBlank()) {
                    val h1 = repository.promotions
                    if (h1 != null) {
                        // Cached promotions are served once and then dropped.
                        repository.promotions = null
                        // h1 still holds the list after the field is cleared, so the cached value
                        // reaches this emission.
                        source = StateHolder(2, h1)
                    }
                    else {
                        // Only the first config value is read, so later config changes do not
                        // affect this load. A null config leaves the source empty.
                        val config = repository.configFlow.first()
                        if (config != null) {
                            if (config.isBetlerApi) {
                                // A null locale is passed on as an empty string.
                                val locale = config.locale ?: ""
                                source = FlowOperator(repository.userManager.getBetlerPromotions(locale), 12, repository.betlerPromotionsRepositoryMapper)
                            }
                            else {
                                source = FlowOperator(repository.userManager.getPromotions(), 13, repository.iCorePromotionsRepositoryMapper)
                            }
                        }
                    }
                }
                // When no branch assigned a source, emitAll ends at once without emitting
                // anything.
                collector.emitAll(source)
            }
            else -> {
                val source = FlowBuffer(repository.userManager.observeUser().asFlow(), 19)
                    .distinctUntilChanged()
                    .transformLatest(PromotionLoader(repository, 0))
                collector.emitAll(source)
            }
        }
    }
}

/*
 * Asks the repository to refresh promotions, but only when the current config enables the
 * promotion hub.
 */
package app.offer.transform

import app.featureflags3.UserDataConfigProvider
import kotlinx.coroutines.flow.first
import promotions.PromotionsRepository

class SyncPromotionsUseCase(
    private val promotionsRepository: PromotionsRepository,
    private val configProvider: UserDataConfigProvider
) {
    suspend fun scheduleRefresh(shouldDebounce: Boolean) {
        // Suspends until the config emits; first() throws if the flow completes empty.
        if (configProvider.configFlow.first().isPromotionHubEnabled) {
            // Debouncing delays the refresh emission by 2000 milliseconds; otherwise the delay is
            // zero.
            if (shouldDebounce) {
                promotionsRepository.promotionsUpdates.emitAfter(2000L)
            } else {
                promotionsRepository.promotionsUpdates.emitAfter(0L)
            }
        }
    }
}

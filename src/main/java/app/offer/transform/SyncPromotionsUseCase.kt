package app.offer.transform

import app.featureflags3.UserDataConfigProvider
import kotlinx.coroutines.rx3.awaitFirst
import promotions.PromotionsRepository

class SyncPromotionsUseCase(
    private val promotionsRepository: PromotionsRepository,
    private val configProvider: UserDataConfigProvider
) {
    /**
     * Does nothing when the promotion hub flag is off.
     */
    suspend fun scheduleRefresh(shouldDebounce: Boolean) {
        // Suspends until the config emits; awaitFirst throws if the stream completes empty.
        if (configProvider.userDataConfig.awaitFirst().isPromotionHubEnabled) {
            if (shouldDebounce) {
                promotionsRepository.promotionsUpdates.emitAfter(2000L)
            } else {
                promotionsRepository.promotionsUpdates.emitAfter(0L)
            }
        }
    }
}

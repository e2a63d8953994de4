package app.promorewards

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Asks for the promo rewards to be read again once a collected-reward message arrives
 * (MessageActionRunnable): each reset is one ping on [refreshes] for the rewards readers.
 */
class RefreshPromoRewardsUseCase {

    private val resets = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One ping per reset; a reader reloads its promo rewards on each. */
    val refreshes: SharedFlow<Unit>
        get() = resets

    /** Drops the rewards read so far: the readers read them again. */
    fun resetPromoRewardsCache() {
        resets.tryEmit(Unit)
    }
}

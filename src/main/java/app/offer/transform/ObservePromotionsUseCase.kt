package app.offer.transform

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import promotions.PromotionsRepository

/**
 * The repository stays private; callers get no direct access through this class.
 */
class ObservePromotionsUseCase(
    private val promotionsRepository: PromotionsRepository
) {

    /** The player's promotions whose end date has passed, for the bonus history; none while the promotion hub is off. */
    operator fun invoke(config: UserFeatureBonusConfig): Flow<List<Promotion>> =
        if (!config.isPromotionHubEnabled) {
            flowOf(emptyList())
        } else {
            promotionsRepository.promotionsFlow.map { promotions ->
                val now = Clock.System.now()
                promotions.filter { promotion -> promotion.promotionEndDate?.let { it < now } == true }
            }
        }
}

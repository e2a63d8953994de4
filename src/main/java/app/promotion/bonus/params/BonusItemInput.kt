package app.promotion.bonus.params

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.promotions.domain.model.Promotion

/**
 * What the promotion reward card is built from: the promotion, and the bonus config whose bonus-API
 * flag picks where its amount and conditions come from.
 */
data class BonusItemInput(
    val promotion: Promotion,
    val config: UserFeatureBonusConfig,
)

/*
 * Bundles the reward list with the bonus config as one mapper input.
 */
package bonus.talvodor

import app.featureflags3.UserFeatureBonusConfig
import talvodor.TalvoDor

data class PromoRewardsScreenMapperInputModel(
    val promoRewards: List<TalvoDor>,
    val config: UserFeatureBonusConfig
)

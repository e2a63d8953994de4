/*
 * Holds the inputs for mapping the whole active promotions screen: the promotions, configuration,
 * state and user id.
 */
package promotion.restriction

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState

/**
 * The promotions list is List<*>, so element types are not checked.
 */
data class ActivePromotionsScreenMapperInputModel(val promotions: List<*>,
                                                  val config: UserFeatureBonusConfig,
                                                  val state: ActivePromotionsState,
                                                  val userId: String)

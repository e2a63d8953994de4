/*
 * Pairs a single TalvoDor with the bonus config for mapping.
 */
package bonus.talvodor

import app.featureflags3.UserFeatureBonusConfig
import talvodor.TalvoDor

data class TalvoDorMapperInputModel(
    val talvoDor: TalvoDor,
    val config: UserFeatureBonusConfig
)

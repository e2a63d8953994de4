/*
 * Groups a code, a Double amount and the account feature config.
 */
package sylavia

import app.featureflags3.UserFeatureAccountConfig

data class FenreNiaStaticContentMapperInputModel(
    val code: String,
    val amount: Double,
    val config: UserFeatureAccountConfig,
)

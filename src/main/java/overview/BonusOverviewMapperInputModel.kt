package overview

import app.featureflags3.UserFeatureAccountConfig
import bonus.BonusAmounts

/** The account screen's bonus overview input: the bonus totals and the account config they are shown with. */
data class BonusOverviewMapperInputModel(
    val amounts: BonusAmounts,
    val config: UserFeatureAccountConfig,
)

/*
 * Pairs the money transfer eligibility dialog's args data with the user's account feature config,
 * visible only inside this module.
 */
package money.transfer.eligibility

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData

internal data class MoneyTransferEligibilityDialogDataWrapper(
    val argsData: MoneyTransferEligibilityDialogArgsData,
    val config: UserFeatureAccountConfig
)

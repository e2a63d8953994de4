/*
 * Bundles the account feature config, the dialog's argument data and the user session, so the
 * transfer result dialog receives them as one value.
 */
package feature.moneytransfer.result

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData

data class MoneyTransferResultDialogDataWrapper(
    val config: UserFeatureAccountConfig,
    val argsData: MoneyTransferResultDialogArgsData,
    val user: UserSession
)

/*
 * Combiner passed to the presenter's combineLatest that packs the account config, dialog arguments
 * and user session into one MoneyTransferResultDialogDataWrapper. Its parameters are in the same
 * order as the presenter's sources, and no value is changed.
 */
package app.money2

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import feature.moneytransfer.result.MoneyTransferResultDialogDataWrapper
import io.reactivex.rxjava3.functions.Function3

internal object MoneyTransferResultStateFactory : Function3<
    UserFeatureAccountConfig,
    MoneyTransferResultDialogArgsData,
    UserSession,
    MoneyTransferResultDialogDataWrapper> {

    override fun apply(
        featureFlags: UserFeatureAccountConfig,
        data: MoneyTransferResultDialogArgsData,
        user: UserSession,
    ): MoneyTransferResultDialogDataWrapper = MoneyTransferResultDialogDataWrapper(
        config = featureFlags,
        argsData = data,
        user = user,
    )
}

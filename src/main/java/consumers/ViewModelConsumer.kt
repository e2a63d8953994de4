package consumers

import app.user.dialogs.DepositEligibilityPresenter
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import io.reactivex.rxjava3.functions.Consumer

/**
 * [kind] picks what is done with each value for [target]: 18 opens the money-transfer eligibility
 * dialog with the dialog args the deposit eligibility check emitted.
 */
class ViewModelConsumer(val kind: Int, val target: Any) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            18 -> (target as DepositEligibilityPresenter).navigate(
                UserDialogScreenType.MONEY_TRANSFER_ELIGIBILITY_DIALOG to (value as MoneyTransferEligibilityDialogArgsData)
            )
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

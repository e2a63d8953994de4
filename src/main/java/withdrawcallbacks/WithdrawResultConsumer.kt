package withdrawcallbacks

import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.navigation.UserDialogScreenType
import fenretia.view.FenretiaWithdrawPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * A sent withdrawal's result ([kind] 5, the Fenretia withdrawal form's submit in
 * app.clicklisteners.DispatchingClickListener): the form stops loading and the money-transfer result dialog shows
 * the [request]'s amount as done. [keepForm] is the form's "remember" box as it was at submit time.
 */
class WithdrawResultConsumer(
    @JvmField val target: Any?,
    @JvmField val request: WithdrawalRequestData,
    @JvmField val keepForm: Boolean,
    @JvmField val kind: Int,
) : Consumer<Any> {

    override fun accept(result: Any) {
        val presenter = target as FenretiaWithdrawPresenter
        presenter.stateSubject.updateState { it.copy(isLoading = false) }
        val argsData = MoneyTransferResultDialogArgsData(
            transferType = MoneyTransferType.WITHDRAW_FENRETIA,
            amount = request.amount,
            currency = presenter.configState.currency,
            status = MoneyTransferResultStatus.SUCCESS,
        )
        UiHelpers.navigate(presenter.view() as NavigationHandler, UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG, argsData, 4)
    }
}

/*
 * Passes the deposit screen's Rx callbacks on to DepositPresenter, with variant fixing the role.
 * Browser args are saved and opened as the money-transfer browser screen. Title and config pairs
 * update the deposit state through AmountUpdater. Errors go to the presenter's resolveException,
 * and variant 4 logs them first. Any other variant handles a payment Result.
 */
package deposit

import app.featureflags3.UserFeatureAccountConfig as LocalConfigStore
import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.navigation.UserScreenType
import paymentresult.PaymentResultData
import result.Result
import result.ResultFailure
import app.callbacks.ValueConsumer
import app.ui3.UiHelpers

/**
 * o must be of the type its variant casts to, or accept throws ClassCastException.
 */
class BrowserEventConsumer(
    @JvmField val presenter: DepositPresenter,
    @JvmField val variant: Int
) : ValueConsumer {

    override fun accept(o: Any) {
        when (variant) {
            0 -> {
                val data = o as MoneyTransferBrowserArgsData
                presenter.saveLastAmount(data.type, data.amount)
                // The presenter's view must be a DepositFragment, or this cast throws.
                val view = presenter.requireView() as DepositFragment
                UiHelpers.navigate(view, UserScreenType.MONEY_TRANSFER_BROWSER, data, 4)
            }
            1 -> {
                val pair = o as Pair<*, *>
                val title = pair.first as CharSequence
                val configStore = pair.second as LocalConfigStore
                // Variants 1 and 2 differ only in the last AmountUpdater argument, 0 or 2.
                presenter.stateSubject.updateState { AmountUpdater(configStore, title, 0)(it) as DepositState }
            }
            2 -> {
                val pair = o as Pair<*, *>
                val title = pair.first as CharSequence
                val configStore = pair.second as LocalConfigStore
                presenter.stateSubject.updateState { AmountUpdater(configStore, title, 2)(it) as DepositState }
            }
            3 -> {
                val error = o as Throwable
                DepositPresenter.resolveException(presenter, error)
            }
            4 -> {
                val error = o as Throwable
                presenter.analyticsEventLogger.logDepositOnlineError(error)
                DepositPresenter.resolveException(presenter, error)
            }
            else -> {
                val value = (o as Result).value
                val isSuccess = value !is ResultFailure
                // A non-failure value is read as PaymentResultData. Its transactionId is passed
                // on, and success is true only when status equals "successful", so "pending"
                // reports false.
                if (isSuccess) {
                    val payment = value as PaymentResultData
                    DepositPresenter.onPaymentResult(presenter, payment.transactionId, payment.status == "successful")
                }
                // A failed Result reports no transaction id and false.
                if (Result.exceptionOrNull(value) != null) {
                    DepositPresenter.onPaymentResult(presenter, null, false)
                }
            }
        }
    }
}

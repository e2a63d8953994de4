/*
 * Routes withdraw-presenter events by kind. Kind 0 and the fallback branch show an error snackbar
 * on the presenter's view, which must then be a BaseBindingFragment. Kinds 1 to 3 apply an entered
 * amount together with the account config to the withdraw state. Kind 4 turns a wrapped
 * transaction outcome into a deposit result shown by WithdrawPresenter.
 */
package app.di.modules2

import app.api.ApiException2
import app.featureflags3.UserFeatureAccountConfig
import app.mappers.BaseBindingFragment
import app.presentation.base.InteractorPresenter
import app.snackbar3.SnackbarInfo
import app.transaction.TransaksTransaction
import deposit.AmountUpdater
import kotlin.Pair

// Shared callback for the withdraw presenter; kind selects how the value is handled.
class PresenterErrorHandler(
    val presenter: WithdrawPresenter,
    val kind: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val e = value as Throwable
                Tu.b_2.a.e(e)
                val base: InteractorPresenter<*> = presenter
                // Only an ApiException2 supplies a message here; any other throwable yields a
                // snackbar with a null message.
                val apiException = e as? ApiException2
                val message = apiException?.localizedMessage
                val view = base.getView() as BaseBindingFragment<*, *>
                view.showSnackbar(SnackbarInfo(message = message))
            }
            1 -> {
                // Kinds 1, 2 and 3 differ only in the code passed to AmountUpdater: 4, 6 and 8
                // respectively.
                val pair = value as Pair<*, *>
                val text = pair.first as CharSequence
                val config = pair.second as UserFeatureAccountConfig
                presenter.stateRelay.updateState(AmountUpdater(config, text, 4))
            }
            2 -> {
                val pair = value as Pair<*, *>
                val text = pair.first as CharSequence
                val config = pair.second as UserFeatureAccountConfig
                presenter.stateRelay.updateState(AmountUpdater(config, text, 6))
            }
            3 -> {
                val pair = value as Pair<*, *>
                val text = pair.first as CharSequence
                val config = pair.second as UserFeatureAccountConfig
                presenter.stateRelay.updateState(AmountUpdater(config, text, 8))
            }
            4 -> {
                val outcome = (value as Hr.q_2<*>).a
                // Any outcome that is not Hr.r_2 counts as success and is cast to
                // TransaksTransaction. Its amount is shown, with the flag true only when response
                // equals "successful".
                val isSuccess = outcome !is Hr.r_2
                val withdrawPresenter = presenter
                if (isSuccess) {
                    val transaction = outcome as TransaksTransaction
                    WithdrawPresenter.showDepositResult(withdrawPresenter, transaction.amount, transaction.response == "successful")
                }
                // This check does not depend on isSuccess; when it returns non-null, the result is
                // shown with no amount and a false flag.
                if (Hr.q_2.a(outcome) != null) {
                    WithdrawPresenter.showDepositResult(withdrawPresenter, null, false)
                }
            }
            else -> {
                // Unlike kind 0, this uses the throwable's own message for every exception type.
                val e = value as Throwable
                val base = presenter.getView() as BaseBindingFragment<*, *>
                base.showSnackbar(SnackbarInfo(message = e.message))
            }
        }
    }
}

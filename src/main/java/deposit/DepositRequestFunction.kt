package deposit

import app.ui.handlers.ReducerFunction
import com.norrivia.user.feature.money.deposit.model.DepositState
import io.reactivex.rxjava3.functions.Action

/**
 * The Pix deposit's end step once its config check has been handed on ([kind] 1): the screen
 * leaves the loading state the request put it in.
 */
class DepositRequestFunction(
    @JvmField val presenter: DepositPresenter,
    @JvmField val kind: Int,
) : Action {
    override fun run() {
        presenter.stateSubject.updateState { ReducerFunction(22)(it) as DepositState }
    }
}

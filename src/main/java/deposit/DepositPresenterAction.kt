package deposit

import app.ui.handlers.ReducerFunction
import com.norrivia.user.feature.money.deposit.model.DepositState
import io.reactivex.rxjava3.functions.Action

/**
 * The deposit presenter's end-of-request step (kind 0 the deposit's config check, 2 the PaymentIQ
 * request, 4 the Pix request): the screen leaves its loading state.
 */
class DepositPresenterAction(
    @JvmField val presenter: DepositPresenter,
    @JvmField val kind: Int,
) : Action {
    override fun run() {
        presenter.stateSubject.updateState { ReducerFunction(22)(it) as DepositState }
    }
}

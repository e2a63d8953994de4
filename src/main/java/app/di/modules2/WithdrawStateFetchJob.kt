/*
 * Holds a presenter and a state snapshot. fetch asks the presenter's repository, cast to
 * PaymentSeonRepository, to check a withdrawal using the snapshot's transaks amount and account,
 * and returns that result.
 */
package app.di.modules2

import app.payments2.PaymentSeonRepository
import com.norrivia.user.feature.money.withdraw.model.WithdrawState

class WithdrawStateFetchJob(
    val presenter: WithdrawPresenter,
    val state: WithdrawState,
) {
    suspend fun fetch(): Any {
        val repository = presenter.transaksRepository as PaymentSeonRepository
        val amount = state.transaksAmount
        val account = state.transaksAccount
        return repository.checkWithdraw(amount, account)
    }
}

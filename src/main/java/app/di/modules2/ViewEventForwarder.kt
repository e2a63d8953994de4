/*
 * Passes a UI state to the withdrawal fragment. Kind 0 restores a WithdrawUiState through the
 * fragment's BaseBindingFragment side, and any other kind renders a MoneyTransferScreenUiState.
 */
package app.di.modules2

import app.mappers.BaseBindingFragment
import app.withdraw.ui.WithdrawUiState
import money.transfer.MoneyTransferScreenUiState

// Forwards emitted states to the withdraw view; kind selects the target method.
class ViewEventForwarder(
    val target: WithdrawalFragment,
    val kind: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val state = value as WithdrawUiState
                (target as BaseBindingFragment<*, Any>).restoreState(state)
            }
            else -> {
                // Every non-zero kind comes here, so the value must be a
                // MoneyTransferScreenUiState or the cast throws.
                val screenState = value as MoneyTransferScreenUiState
                target.renderUiState(screenState)
            }
        }
    }
}

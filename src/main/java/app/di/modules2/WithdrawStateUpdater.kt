package app.di.modules2

import com.norrivia.user.feature.money.withdraw.model.WithdrawState

/**
 * Withdraw state updates by kind; kind 0 (ObnetiaSelector, when the saved betshop is no longer
 * listed) clears the selected betshop.
 */
class WithdrawStateUpdater(val kind: Int) : (WithdrawState) -> WithdrawState {
    override fun invoke(state: WithdrawState): WithdrawState = state.copy(selectedObnetia = null)
}

package callbacks

import com.norrivia.user.feature.money.deposit.model.DepositState

/**
 * Sets a check box's state in the deposit form: [kind] 1 is the deposit terms check box.
 */
class CheckedStateUpdate(
    @JvmField val checked: Boolean,
    @JvmField val kind: Int,
) : (DepositState) -> DepositState {
    override fun invoke(state: DepositState): DepositState = state.copy(termsChecked = checked)
}

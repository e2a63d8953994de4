package updates

import com.norrivia.user.feature.money.deposit.model.DepositState

/**
 * Sets a text the deposit form holds: [kind] 3 is the Transaks voucher code.
 */
class TextStateUpdate(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : (DepositState) -> DepositState {
    override fun invoke(state: DepositState): DepositState = state.copy(transaksCode = text)
}

/*
 * Builds state reducers. Each instance holds a transfer type and a kind, and invoking it with the
 * current state returns an updated copy. The state class cast in each branch must match the kind,
 * or a ClassCastException is thrown.
 */
package deposit

import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState

/**
 * kind 0 toggles DepositState expansion, kind 1 toggles WithdrawState expansion, and any other
 * kind sets the withdraw loading flag of the chosen type.
 */
class StateUpdater(
    @JvmField val transferType: MoneyTransferType,
    @JvmField val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val state = p1 as DepositState
                // Selecting the already expanded type collapses it
                val a1 = if (state.expandedType == transferType) null else transferType
                state.copy(expandedType = a1)
            }
            1 -> {
                val state = p1 as WithdrawState
                // Toggle example: with WITHDRAW_PIX expanded, invoking with WITHDRAW_PIX gives
                // null, while invoking with WITHDRAW_BANK_TRANSFER gives WITHDRAW_BANK_TRANSFER.
                val a1 = if (state.expandedType == transferType) null else transferType
                state.copy(expandedType = a1)
            }
            else -> {
                val state = p1 as WithdrawState
                // At most one of the six flags is true. A type outside these six, such as a
                // deposit type, clears all of them.
                state.copy(
                    instantWithdrawLoading = transferType == MoneyTransferType.WITHDRAW_INSTANT,
                    obnetiaWithdrawLoading = transferType == MoneyTransferType.WITHDRAW_OBNETIA,
                    bankWithdrawLoading = transferType == MoneyTransferType.WITHDRAW_BANK_TRANSFER,
                    onlineWithdrawLoading = transferType == MoneyTransferType.WITHDRAW_ONLINE,
                    fenretiaWithdrawLoading = transferType == MoneyTransferType.WITHDRAW_FENRETIA,
                    pixWithdrawLoading = transferType == MoneyTransferType.WITHDRAW_PIX
                )
            }
        }
    }
}

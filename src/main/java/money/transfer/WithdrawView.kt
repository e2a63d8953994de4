package money.transfer

import android.os.Bundle
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * What a money transfer screen asks of its presenter: the section picked, the limits fetch and
 * keeping the screen state across recreation.
 */
interface WithdrawView {
    fun selectTransferType(type: MoneyTransferType)

    fun restoreState(bundle: Bundle?)

    fun saveState(bundle: Bundle)

    fun fetchDepositLimits()
}

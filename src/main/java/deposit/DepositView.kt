package deposit

import baseview.BaseView
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import money.transfer.MoneyTransferFragmentScreenUiState

/**
 * The deposit screen as its presenter drives it.
 */
interface DepositView : BaseView {
    fun renderUiState(screenState: MoneyTransferFragmentScreenUiState)

    fun showMoneyTransferResultDialog(data: MoneyTransferResultDialogArgsData)

    /** Binds the screen's section state (its links and titles). */
    fun restoreState(state: Any)
}

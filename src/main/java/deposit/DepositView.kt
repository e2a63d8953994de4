package deposit

import app.navigation4.NavigationHandler
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import money.transfer.MoneyTransferFragmentScreenUiState

/**
 * The deposit screen as its presenter drives it.
 */
interface DepositView : NavigationHandler {
    fun renderUiState(screenState: MoneyTransferFragmentScreenUiState)

    fun showMoneyTransferResultDialog(data: MoneyTransferResultDialogArgsData)
}

/*
 * UI state for an amount-entry step of a money transfer; type and header go to
 * MoneyTransferBaseUiState, while the own fields carry the amount, currency, preset amounts, notes
 * and enabled, loading and visibility flags.
 */
package app.money

import app.money.transfer.MoneyTransferBaseUiState
import app.money.transfer.MoneyTransferHeaderUiState
import com.norrivia.user.feature.money.expandable.MoneyTransferType

class AmountSelectionState(
    type: MoneyTransferType,
    headerUiState: MoneyTransferHeaderUiState,
    val code: String,
    val amountLabel: CharSequence?,
    val amount: String,
    val currency: String,
    val note: CharSequence?,
    val availableAmounts: List<String>,
    val isEditable: Boolean,
    val isVisible: Boolean,
    val codeNote: CharSequence?,
    val isEnabled: Boolean,
    val isLoading: Boolean,
) : MoneyTransferBaseUiState(
    type = type,
    headerUiState = headerUiState
)

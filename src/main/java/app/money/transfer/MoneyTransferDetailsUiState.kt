/*
 * Details state for one money transfer row: type and header go to MoneyTransferBaseUiState,
 * alongside account, amount, currency, pending and selected flags.
 */
package app.money.transfer

import com.norrivia.user.feature.money.expandable.MoneyTransferType

class MoneyTransferDetailsUiState(
    type: MoneyTransferType,
    headerUiState: MoneyTransferHeaderUiState,
    val account: String,
    val accountLabel: CharSequence?,
    val amount: String,
    val currency: String,
    val currencyLabel: CharSequence?,
    val isPending: Boolean,
    val isSelected: Boolean,
) : MoneyTransferBaseUiState(type, headerUiState)

/*
 * UI state for an info card with a title, info text, button label and spannable more-info text;
 * type and header are passed to MoneyTransferBaseUiState rather than stored here.
 */
package app.money

import android.text.SpannableStringBuilder
import app.money.transfer.MoneyTransferBaseUiState
import app.money.transfer.MoneyTransferHeaderUiState
import com.norrivia.user.feature.money.expandable.MoneyTransferType

class TransferInfoWithButton(
    type: MoneyTransferType,
    headerUiState: MoneyTransferHeaderUiState,
    val titleLabel: CharSequence,
    val infoLabel: CharSequence,
    val buttonLabel: CharSequence,
    val moreInfoLabel: SpannableStringBuilder
) : MoneyTransferBaseUiState(
    type = type,
    headerUiState = headerUiState
)

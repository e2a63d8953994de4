package app.money

import android.text.SpannableStringBuilder
import app.money.transfer.MoneyTransferBaseUiState
import app.money.transfer.MoneyTransferHeaderUiState
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * Holds the same fields as TransferInfoWithButton; because it is a distinct class, code can tell
 * the two card kinds apart with a type check on the base state.
 */
class TransferInfoWithLink(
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

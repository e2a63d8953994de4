/*
 * Holds the eligibility dialog's title, styled description, info link title and url, and button
 * label.
 */
package money.transfer.eligibility

import android.text.SpannableStringBuilder

data class MoneyTransferEligibilityDialogUiState(
    val title: CharSequence,
    val description: SpannableStringBuilder,
    val infoTitle: CharSequence,
    val infoUrl: String,
    val buttonLabel: CharSequence
)

/*
 * Describes what the transfer result dialog shows; only the header image, title and button label
 * have no defaults, and the rest start empty or null.
 */
package feature.moneytransfer.result

import androidx.annotation.DrawableRes

data class MoneyTransferResultDialogUiState(
    @DrawableRes val headerImageRes: Int,
    val title: CharSequence,
    val description: CharSequence = "",
    val transactionCode: String? = null,
    val obnetiaInfo: CharSequence? = null,
    val itemCopiedMessage: CharSequence = "",
    val listItems: List<MoneyTransferResultListItem> = emptyList(),

    val submitButtonLabel: CharSequence
)

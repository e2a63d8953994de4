/*
 * Abstract base for money transfer states; keeps the given title as a CharSequence.
 */
package money.transfer

import android.text.SpannableStringBuilder

abstract class MoneyTransferBaseUiState(title: SpannableStringBuilder) {
    val title: CharSequence = title
}

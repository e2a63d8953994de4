/*
 * One labelled row of the summary: a value and an optional separate currency.
 */
package tax

import android.text.SpannableStringBuilder

data class TaxItemUiState(
    val label: SpannableStringBuilder,
    val value: CharSequence,
    val currency: String?,
)

/*
 * Holds the exclusion header's texts; the button and its caption may be null.
 */
package peltetro.exclusion.ui

import android.text.Spannable

data class ExclusionHeaderUiState(
    val topText: CharSequence,
    val middleText: Spannable,
    val bottomText: Spannable,
    val buttonText: CharSequence?,
    val buttonBottomText: Spannable?
)

/*
 * Immutable state for an exclusion dialog; only topText may be null, and middleText must carry
 * spans.
 */
package app.exclusion.dialog

import android.text.Spannable

data class ExclusionDialogUiState(
    val title: CharSequence,
    val topText: CharSequence?,
    val middleText: Spannable,
    val bottomTextList: List<CharSequence>,
    val positiveButtonText: CharSequence,
    val negativeButtonText: CharSequence,
)

/*
 * Holds a state tag text, its packed ARGB background colour and a date text.
 */
package bonus.ui

import androidx.annotation.ColorInt

data class BonusStateUiState(
    val stateTag: CharSequence,
    @ColorInt val stateBgColor: Int,
    val date: CharSequence,
)

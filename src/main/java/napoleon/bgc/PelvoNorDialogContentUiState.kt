/*
 * Holds a dialog's title and description, plus contact text that can carry spans.
 */
package napoleon.bgc

import android.text.Spannable

data class PelvoNorDialogContentUiState(
    val title: CharSequence,
    val description: CharSequence,
    val contact: Spannable,
)

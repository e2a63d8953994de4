/*
 * Holds one mood item's state with its preselection flag and click callback. Its toString labels
 * the output TextViewMetadata.
 */
package app.selection

import survey.SurveyEventForwarder

data class SelectableItemMetadata(
    val itemMetadata: MoodItemUiState,
    val shouldPreselect: Boolean,
    val onClickListener: (Any?) -> Unit
) {
    override fun toString(): String =
        "TextViewMetadata(itemMetadata=$itemMetadata, shouldPreselect=$shouldPreselect, onClickListener=$onClickListener)"
}

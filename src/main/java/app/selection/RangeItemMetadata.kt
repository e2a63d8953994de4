/*
 * Holds one range item's index, maximum value, preselection flag and click callback. Its toString
 * labels the output TextViewMetadata.
 */
package app.selection

import survey.SurveyEventForwarder

data class RangeItemMetadata(
    val maxValue: Int,
    val index: Int,
    val shouldPreselect: Boolean,
    val onClickListener: (Any?) -> Unit
) {
    override fun toString(): String =
        "TextViewMetadata(maxValue=$maxValue, index=$index, shouldPreselect=$shouldPreselect, onClickListener=$onClickListener)"
}

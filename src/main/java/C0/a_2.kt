package C0

import androidx.compose.ui.Alignment

/** The alignments the hand-built layouts name. */
object a_2 {
    /** The bottom-start corner. */
    @JvmField
    val g: Alignment = Alignment.BottomStart
}

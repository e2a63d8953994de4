package ui

import androidx.compose.ui.Alignment

/** The alignments the hand-built layouts place their children by. */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val topStart: Alignment = Alignment.TopStart
}

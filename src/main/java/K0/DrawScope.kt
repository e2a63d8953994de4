package K0

/** The drawing scope a draw block is handed (compose's own). */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

package drawing

/** The draw scope kept over the reused canvas. */
typealias DrawHolder = androidx.compose.ui.graphics.drawscope.CanvasDrawScope

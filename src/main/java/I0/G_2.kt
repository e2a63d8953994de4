package I0

import androidx.compose.ui.graphics.GraphicsLayerScope

/** The graphics layer a layer block is handed (compose's own scope). */
typealias G_2 = GraphicsLayerScope

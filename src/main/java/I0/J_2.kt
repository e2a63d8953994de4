package I0

/** A shape (compose's own), as the layer and scaffold blocks name it. */
typealias J_2 = androidx.compose.ui.graphics.Shape

package androidx.compose.ui.layout

/** A laid-out element's coordinates. */
typealias Z_2 = LayoutCoordinates

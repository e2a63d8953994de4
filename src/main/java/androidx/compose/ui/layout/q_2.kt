package androidx.compose.ui.layout

/** The layout coordinates a pointer-input hit path maps its pointers by (MultiTypeHolder's dispatchPointerEvent). */
typealias q_2 = LayoutCoordinates

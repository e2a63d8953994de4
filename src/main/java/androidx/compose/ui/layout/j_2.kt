package androidx.compose.ui.layout

/** How a drawing's size is scaled into the space it gets. */
typealias j_2 = ContentScale

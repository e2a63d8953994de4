package androidx.compose.ui.node

/** The scope a drawing node draws in, around the content below it (compose's ContentDrawScope). */
typealias I_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

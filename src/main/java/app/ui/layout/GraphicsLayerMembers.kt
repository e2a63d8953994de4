@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import I0.G_2
import I0.J_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.unit.Density

// The graphics layer's members as GraphicsLayerBlock sets them (compose's GraphicsLayerScope).

/** The fields changed on the layer so far (compose's own record of them); 0 on a scope that keeps none. */
var G_2.a: Int
    get() = (this as? ReusableGraphicsLayerScope)?.mutatedFields ?: 0
    set(value) {
        (this as? ReusableGraphicsLayerScope)?.mutatedFields = value
    }

/** Whether the layer clips its content to its shape. */
var G_2.p: Boolean
    get() = clip
    set(value) {
        clip = value
    }

/** The density the layer's sizes are turned into pixels with. */
val G_2.s: Density
    get() = this

/** Pixels in one dp. */
fun Density.a(): Float = density

/** Sets the shadow's elevation, in pixels. */
fun G_2.f(elevation: Float) {
    shadowElevation = elevation
}

/** Sets the layer's shape. */
fun G_2.h(shape: J_2) {
    this.shape = shape
}

/** Sets the ambient shadow's colour (packed Color bits). */
fun G_2.c(color: Long) {
    ambientShadowColor = Color(color.toULong())
}

/** Sets the spot shadow's colour (packed Color bits). */
fun G_2.i(color: Long) {
    spotShadowColor = Color(color.toULong())
}

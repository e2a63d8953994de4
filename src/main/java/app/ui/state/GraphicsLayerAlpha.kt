package app.ui.state

import I0.G_2

/** Sets the layer's alpha (1 opaque, 0 invisible). */
fun G_2.b(alpha: Float) {
    this.alpha = alpha
}

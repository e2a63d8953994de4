/*
 * A layer block that scales p1.s.a() by fraction and applies the given alignment, clip, origin and
 * size to p1.
 */
package app.ui.layout

import I0.G_2
import I0.J_2
import kotlin.jvm.internal.Lambda

class GraphicsLayerBlock(
    private val fraction: Float,
    private val alignment: J_2,
    private val clip: Boolean,
    private val origin: Long,
    private val size: Long,
) : Function1<G_2, Unit>, Lambda<Unit>(1) {
    override fun invoke(p1: G_2) {
        p1.f(p1.s.a() * fraction)
        p1.h(alignment)
        // Bit 16384 is set only when clip actually changes.
        if (p1.p != clip) {
            // record that the clip flag changed
            p1.a = p1.a or 16384
            p1.p = clip
        }
        p1.c(origin)
        p1.i(size)
    }
}

/*
 * Caches the result of a user draw block on a shared holder and replays it on each draw,
 * rebuilding it only after invalidation.
 */
package app.ui.layout

import C0.k_2
import Zd.a_2
import androidx.compose.ui.node.I_2
import androidx.compose.ui.node.c
import androidx.compose.ui.node.e0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.p_2
import androidx.compose.ui.unit.LayoutDirection
import k1.b_2

internal class DrawWithCacheNode(
    private val holder: CacheHolder,
    private var onDraw: CacheHolder.() -> ConsumerDispatcher
) : k_2(), e0_2, PushState, p_2 {

    override val density: b_2
        get() = g_2.y(this).r

    override val packedSize: Long
        get() = a_2.F(g_2.x(this, 128).c)

    override val layoutDirection: LayoutDirection
        get() = g_2.y(this).s

    private var drawnSuccessfully = false

    init {
        holder.node = this
    }

    /**
     * Clearing both the flag and holder.drawResult makes the next f call rerun onDraw, and K and
     * e0 both route here.
     */
    fun invalidateDraw() {
        drawnSuccessfully = false
        holder.drawResult = null
        g_2.s(this)
    }

    override fun K() {
        invalidateDraw()
    }

    override fun e0() {
        invalidateDraw()
    }

    override fun f(scope: I_2) {
        if (!drawnSuccessfully) {
            holder.drawResult = null
            // onDraw must store a result in holder.drawResult, since its returned value is ignored
            // and the check below throws if nothing was stored.
            g_2.w(this) { onDraw(holder) }

            checkNotNull(holder.drawResult) { "DrawResult not defined, did you forget to call onDraw?" }

            drawnSuccessfully = true
        }
        holder.drawResult!!.callback!!.invoke(scope)
    }
}

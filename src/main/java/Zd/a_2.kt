package Zd

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.reactivex.rxjava3.core.Observable

/** Composables and state helpers the hand-built composables call by short names, the composer passed by hand. */
object a_2 {

    /** A section list's title ([title]'s text) in the design system's bold title style. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(title: ko.B_2, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val colors = rc.a_2.a.current
            Text(title.a.orEmpty(), color = Color(colors.b3().toULong()), style = vc.f_2.a.current.c.t())
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The latest value [states] has emitted as composition state, [initial] until the first one; the
     * subscription lasts while the caller stays composed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun D(states: Observable<*>, initial: Any?, composer: Composer): State<Any?> {
        val block: @Composable () -> State<Any?> = {
            val state = remember(states) { mutableStateOf(initial) }
            DisposableEffect(states) {
                val subscription = states.subscribe({ state.value = it }, { })
                onDispose { subscription.dispose() }
            }
            state
        }
        return (block as (Composer, Int) -> State<Any?>).invoke(composer, 0)
    }

    /**
     * A 4 dp progress bar: [progress] (0 to 1) of the width in [color] over [trackColor] (packed Color
     * bits); bit 1 of [defaults] leaves [modifier] at its default. [isComplete] changes nothing drawn.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(
        progress: Float,
        modifier: Modifier?,
        isComplete: Boolean,
        color: Long,
        trackColor: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            val outer = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
            Box(outer.fillMaxWidth().height(4.dp).background(Color(trackColor.toULong()))) {
                Box(
                    Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight()
                        .background(Color(color.toULong())),
                )
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Whether [position] (in root pixels) lies within the bounds of [node]'s layout, which must be attached and placed. */
    @JvmStatic
    fun m(node: DelegatableNode, position: Offset): Boolean {
        if (!node.node.isAttached) return false
        val coordinates = androidx.compose.ui.node.g_2.layoutCoordinates(node)
        if (!coordinates.isAttached) return false
        val topLeft = coordinates.positionInRoot()
        return position.x in topLeft.x..(topLeft.x + coordinates.size.width) &&
            position.y in topLeft.y..(topLeft.y + coordinates.size.height)
    }

    /** [size] as a float size, packed as compose packs a Size (width in the high 32 bits, height in the low). */
    @JvmStatic
    fun F(size: androidx.compose.ui.unit.IntSize): Long =
        (java.lang.Float.floatToRawIntBits(size.width.toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(size.height.toFloat()).toLong() and 0xffffffffL)
}

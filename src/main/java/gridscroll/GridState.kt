package gridscroll

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicInteger
import lazylayout.LayoutItem

/**
 * A lazy grid's scroll state: the item count, the smallest cell size, a line's size (item plus
 * spacing), the visible items and the scroll position (the first line, its offset as a fraction
 * of a line, and the key of the item it was last seen at). [remeasurement] holds the layout node
 * to measure again after the position is set.
 */
class GridState(
    private val itemCount: Int,
    val minWidth: Int,
    val minHeight: Int,
    private val itemSize: Int,
    private val itemSpacing: Int,
) {
    val scrollPosition = ScrollPosition()

    val remeasurement: MutableState<Any?> = mutableStateOf(null)

    private val visibleItems = ArrayList<LayoutItem>()

    private val mutex = MutatorMutex()

    // Scrolls by whole and partial lines; the first line stays within the items.
    private val scrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            val position = scrollPosition.lineIndex.get() + scrollPosition.lineOffset.get() + pixels / lineSize()
            val clamped = position.coerceIn(0f, maxOf(itemCount - 1, 0).toFloat())
            val line = clamped.toInt()
            scrollPosition.lineIndex.set(line)
            scrollPosition.nearestRange.update(line)
            scrollPosition.lineOffset.set(clamped - line)
            return pixels - (position - clamped) * lineSize()
        }
    }

    fun totalItemCount(): Int = itemCount

    fun itemSize(): Int = itemSize

    fun itemSpacing(): Int = itemSpacing

    fun lineSize(): Int = itemSize + itemSpacing

    fun layoutInfo(): LayoutInfo = LayoutInfo(visibleItems)

    suspend fun scroll(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        mutex.mutate(priority) { scrollScope.block() }

    /** The items laid out on screen, first to last. */
    class LayoutInfo(val visibleItems: List<LayoutItem>)

    class ScrollPosition {
        val lineIndex = AtomicInteger(0)
        val nearestRange = NearestRange()
        val lineOffset = LineOffset()
        var lastKnownKey: Any? = null
    }

    /** The offset into the first line, as a fraction of a line. */
    class LineOffset {
        private var value = 0f

        fun get(): Float = value

        fun set(offset: Float) {
            value = offset
        }
    }

    /** The range of lines kept around the first visible one, moved in windows of [WINDOW] lines. */
    class NearestRange {
        var range: IntRange = 0 until WINDOW + EXTRA
            private set

        fun update(firstVisible: Int) {
            val start = firstVisible / WINDOW * WINDOW
            range = maxOf(start - EXTRA, 0) until start + WINDOW + EXTRA
        }
    }

    private companion object {
        const val WINDOW = 30
        const val EXTRA = 100
    }
}

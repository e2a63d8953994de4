// Stand-in for androidx.core's AutoScrollHelper internals that ActionRunnable's case 18 names (core 1.x keeps the
// helper's scroller, flags and target private): a list auto-scroller whose ramp gives the scroll speed over time.
package app.tasks

import android.view.View
import android.widget.ListView

/** Speed ramp: rises over rampUpDuration from startTime, falls over rampDownDuration after stopTime. */
class ScrollRamp(@JvmField val rampUpDuration: Int, @JvmField val rampDownDuration: Int) {
    @JvmField var startTime = Long.MIN_VALUE
    @JvmField var stopTime = -1L
    @JvmField var lastDeltaTime = 0L
    @JvmField var stopValue = 0f
    @JvmField var velocity = 0f

    fun valueAt(now: Long): Float {
        if (now < startTime) return 0f
        if (stopTime < 0 || now < stopTime) return 0.5f * ((now - startTime).toFloat() / rampUpDuration).coerceIn(0f, 1f)
        val down = ((now - stopTime).toFloat() / rampDownDuration).coerceIn(0f, 1f)
        return (1 - stopValue) + stopValue * down
    }
}

class AutoScroller(@JvmField val target: View, @JvmField val list: ListView, @JvmField val scroller: ScrollRamp) {
    @JvmField var animating = false
    @JvmField var needsReset = false
    @JvmField var needsCancel = false

    /** Scrolls on while the list can still move the way the ramp pushes it. */
    fun shouldAnimate(): Boolean {
        val direction = if (scroller.velocity < 0) -1 else 1
        return scroller.velocity != 0f && list.canScrollList(direction)
    }
}

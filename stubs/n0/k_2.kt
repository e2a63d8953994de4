// Stand-in for compose material's pull-refresh state (compose material is not served): how far the content is pulled, whether it refreshes, and where the indicator sits.
package n0

import androidx.compose.animation.core.animate
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The pull is damped by half; releasing past [threshold] (px) calls the current onRefresh, and
 * while refreshing the indicator rests at [refreshingOffset] (px).
 */
class k_2(
    val animationScope: CoroutineScope,
    val onRefreshState: State<Function0<Unit>>,
    refreshingOffset: Float,
    threshold: Float,
) {
    var refreshingOffset by mutableFloatStateOf(refreshingOffset)
    val threshold = mutableFloatStateOf(threshold)
    private var refreshingNow by mutableStateOf(false)
    val isRefreshing: Boolean get() = refreshingNow
    val distancePulled = mutableFloatStateOf(0f)

    /** The indicator's offset from the top (px). */
    var position by mutableFloatStateOf(0f)
        private set

    val adjustedDistancePulled: Float
        get() = distancePulled.floatValue * 0.5f

    /** Takes [pullDelta] of a drag (none while refreshing) and returns how much was used. */
    fun onPull(pullDelta: Float): Float {
        if (refreshingNow) return 0f
        val newOffset = (distancePulled.floatValue + pullDelta).coerceAtLeast(0f)
        val consumed = newOffset - distancePulled.floatValue
        distancePulled.floatValue = newOffset
        // Past the threshold the pull meets growing resistance: with the overshoot o clamped to
        // 0..2, the indicator moves threshold * (o - o²/4) further, at most another threshold.
        val limit = threshold.floatValue
        position = if (adjustedDistancePulled <= limit) {
            adjustedDistancePulled
        } else {
            val overshoot = (abs(adjustedDistancePulled / limit) - 1f).coerceIn(0f, 2f)
            limit + limit * (overshoot - overshoot * overshoot / 4)
        }
        return consumed
    }

    /** Ends a drag: refreshes when pulled past the threshold; returns the fling velocity used. */
    fun onRelease(velocity: Float): Float {
        if (refreshingNow) return 0f
        if (adjustedDistancePulled > threshold.floatValue) onRefreshState.value.invoke()
        animateTo(0f)
        val consumed = if (distancePulled.floatValue == 0f || velocity < 0f) 0f else velocity
        distancePulled.floatValue = 0f
        return consumed
    }

    fun setRefreshing(value: Boolean) {
        if (refreshingNow != value) {
            refreshingNow = value
            distancePulled.floatValue = 0f
            animateTo(if (value) refreshingOffset else 0f)
        }
    }

    private fun animateTo(offset: Float) {
        animationScope.launch { animateIndicatorTo(offset) }
    }

    /** Moves the indicator to [offset] (px). */
    suspend fun animateIndicatorTo(offset: Float) = animate(position, offset) { value, _ -> position = value }
}

package autoscroll

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/** Pixels one hint step moves the list. */
private const val STEP_PX = 40f

/** How long one hint step takes, at a steady pace, so steps in a row read as one slow scroll. */
private const val STEP_MILLIS = 400

/**
 * Scrolls the list forward by one small step and returns when the step ends; cancelling the caller
 * stops the scroll.
 */
suspend fun scrollOneStep(listState: LazyListState) {
    listState.animateScrollBy(STEP_PX, tween(durationMillis = STEP_MILLIS, easing = LinearEasing))
}

package Z

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import drawer.DraggableSheetState
import tap.TapTargetState

/**
 * A two-position draggable control's state as the toggle's coroutines hand it on: compose foundation's anchored
 * draggable state [a]; [k] reads its last drag velocity. A tap moves it to the other position; its animation has
 * run out while it is not animating.
 */
@OptIn(ExperimentalFoundationApi::class)
class D_2<T>(@JvmField val a: AnchoredDraggableState<T>) : TapTargetState, DraggableSheetState {

    @JvmField
    val k: Velocity = Velocity()

    inner class Velocity {
        /** The velocity of the last drag, in pixels a second. */
        fun j(): Float = a.lastVelocity
    }

    override val currentValue: Boolean
        get() = a.currentValue as Boolean

    @Suppress("UNCHECKED_CAST")
    override suspend fun animateTo(targetValue: Boolean) {
        a.animateTo(targetValue as T)
    }

    override val animationRanOut: State<Boolean> = derivedStateOf { !a.isAnimationRunning }
}

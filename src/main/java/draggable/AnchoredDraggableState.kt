package draggable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A float held in a snapshot state, read and written by call. */
class FloatCell(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    fun floatValue(): Float = state.floatValue

    fun setFloat(value: Float) {
        state.floatValue = value
    }
}

/** The lock a drag or a settle animation holds while it moves the state. */
class DragMutex {
    @JvmField
    val mutex: Mutex = Mutex()
}

/** The scope a drag moves: the [state]'s offset and its last velocity. */
class DragScope(@JvmField val state: AnchoredDraggableState)

/**
 * A draggable's state between anchors (the toggle switch's off and on positions): its [offset] along the drag, the
 * value it rests at ([currentValueState]), the anchors, and the target a settle animation heads for. Drags move the
 * offset within the anchors; when one stops, the state settles at the anchor the velocity (past [velocityThreshold]) or
 * the distance moved (past [positionalThreshold] of the way) points to.
 */
class AnchoredDraggableState(
    initialValue: Any?,
    private val positionalThreshold: (Float) -> Float,
    private val velocityThreshold: () -> Float,
    private val animationSpec: AnimationSpec<Float>,
) {
    @JvmField
    val offset = FloatCell(Float.NaN)

    @JvmField
    val lastVelocity = FloatCell(0f)

    @JvmField
    val currentValueState: MutableState<Any?> = mutableStateOf(initialValue)

    @JvmField
    val anchorsState: MutableState<DraggableAnchors> = mutableStateOf(DraggableAnchors(LinkedHashMap()))

    @JvmField
    val dragTarget: MutableState<Any?> = mutableStateOf(null)

    @JvmField
    val dragMutex = DragMutex()

    @JvmField
    val dragScope = DragScope(this)

    /** What the gesture detector moves: each drag delta shifts the offset, kept within the anchors. */
    @JvmField
    val draggableState: DraggableState = DraggableState { delta -> dispatchDelta(delta) }

    val currentValue: Any?
        get() = currentValueState.value

    fun anchors(): DraggableAnchors = anchorsState.value

    fun setCurrentValue(value: Any?) {
        currentValueState.value = value
    }

    /** The offset; it is there once the anchors are set. */
    fun requireOffset(): Float {
        val value = offset.floatValue()
        check(!value.isNaN()) { "The offset was read before the anchors were set." }
        return value
    }

    private fun dispatchDelta(delta: Float) {
        val anchors = anchors()
        val start = offset.floatValue().takeUnless { it.isNaN() } ?: 0f
        offset.setFloat((start + delta).coerceIn(anchors.minPosition(), anchors.maxPosition()))
    }

    /** Settles at the anchor the drag that stopped with [velocity] points to. */
    suspend fun settle(velocity: Float) {
        animateTo(targetFor(velocity), velocity)
    }

    /** Moves to the anchor of [target] with the animation spec, and rests there. */
    suspend fun animateTo(target: Any?, velocity: Float = lastVelocity.floatValue()) {
        val to = anchors().positionOf(target)
        if (to.isNaN()) {
            setCurrentValue(target)
            return
        }
        dragMutex.mutex.withLock {
            dragTarget.value = target
            try {
                val from = offset.floatValue().takeUnless { it.isNaN() } ?: to
                animate(from, to, velocity, animationSpec) { value, speed ->
                    offset.setFloat(value)
                    lastVelocity.setFloat(speed)
                }
                setCurrentValue(target)
            } finally {
                dragTarget.value = null
            }
        }
    }

    private fun targetFor(velocity: Float): Any? {
        val anchors = anchors()
        val current = currentValue
        val position = offset.floatValue()
        if (position.isNaN()) return current
        val currentPosition = anchors.positionOf(current)
        if (abs(velocity) >= velocityThreshold()) {
            return anchors.nextAnchor(position, velocity > 0) ?: current
        }
        if (currentPosition.isNaN()) return anchors.closestAnchor(position)
        val next = anchors.nextAnchor(currentPosition, position > currentPosition) ?: return current
        val distance = abs(anchors.positionOf(next) - currentPosition)
        return if (abs(position - currentPosition) > positionalThreshold(distance)) next else current
    }
}

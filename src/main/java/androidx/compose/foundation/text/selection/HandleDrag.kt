package androidx.compose.foundation.text.selection

import adjustment.AdjustmentPolicy
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import k0.c0_2
import kotlin.coroutines.Continuation

/**
 * Drags one handle of [manager]'s selection (the start handle when [isStartHandle]): the handle
 * follows the pointer from where it was when the drag started, character by character.
 */
class O_2(private val manager: Q_2, private val isStartHandle: Boolean) : c0_2 {
    private var dragStart = Offset.Zero
    private var dragTotal = Offset.Zero

    override fun onDown(point: Offset) {
    }

    override fun onUp() {
    }

    override fun onStart(startPoint: Offset) {
        dragStart = unpackOffset(manager.j(isStartHandle))
        dragTotal = Offset.Zero
        manager.k = packOffset(dragStart)
        manager.h(true)
    }

    override fun onDrag(delta: Offset) {
        dragTotal += delta
        val position = dragStart + dragTotal
        Q_2.c(manager, manager.k(), packOffset(position), false, isStartHandle, AdjustmentPolicy { _, raw, _ -> raw }, true)
    }

    override fun onStop() {
        manager.h(false)
    }

    override fun onCancel() {
        manager.h(false)
    }
}

/** Where one handle of [manager]'s selection stands (the start handle when [isStartHandle]), as a packed offset. */
class S_2(private val manager: Q_2, private val isStartHandle: Boolean) {
    fun a(): Long = manager.j(isStartHandle)
}

/**
 * A handle's pointer input: drags go to [observer]. [continuation] is the suspend block's own
 * continuation slot (none when the block is created).
 */
class T_2(private val observer: c0_2, private val continuation: Continuation<*>?) :
    Function2<PointerInputScope, Continuation<Unit>, Any?> {

    private val block: suspend PointerInputScope.() -> Unit = {
        detectDragGestures(
            onDragStart = { observer.onStart(it) },
            onDragEnd = { observer.onStop() },
            onDragCancel = { observer.onCancel() },
        ) { change, dragAmount ->
            change.consume()
            observer.onDrag(dragAmount)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PointerInputScope, completion: Continuation<Unit>): Any? =
        (block as Function2<PointerInputScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}

/** An offset packed as the selection code keeps positions: x's bits high, y's bits low. */
fun packOffset(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

/** The offset of a packed position. */
fun unpackOffset(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

package androidx.compose.ui.input.pointer

import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.PointerInputModifierNode
import app.dispatch4.MultiTypeHolder
import collection.ObjectVector
import pointerevent.InternalPointerEvent
import pointermap.PointerChangeMap

/**
 * A node of the pointer-input hit path: the pointer-input modifier node [d] that pointers hit, the
 * ids of those pointers ([e]) and the child nodes below it ([children], a MultiTypeHolder kind 13
 * whose items are f_2 as well).
 */
class f_2(@JvmField val d: PointerInputModifierNode) {

    @JvmField
    val e = PointerIdArray()

    @JvmField
    val children = MultiTypeHolder(13)

    /** The changes of this node's pointers that the last [w] kept. */
    val relevantChanges = PointerChangeMap()

    /** The coordinates the last [w] was handed, to map this node's changes by. */
    var coordinates: q_2? = null

    /**
     * Keeps the changes of this node's pointers and the coordinates, then lets the children do the
     * same; true when this node or one of its children has a change to dispatch.
     */
    fun w(
        changes: PointerChangeMap,
        parentCoordinates: q_2,
        internalPointerEvent: InternalPointerEvent,
        isInBounds: Boolean,
    ): Boolean {
        relevantChanges.clear()
        for (i in 0 until changes.size()) {
            val id = changes.keyAt(i)
            if (e.contains(id)) {
                relevantChanges.put(id, changes.valueAt(i))
            }
        }
        coordinates = parentCoordinates
        val childChanged = children.dispatchPointerEvent(changes, parentCoordinates, internalPointerEvent, isInBounds)
        return !relevantChanges.isEmpty() || childChanged
    }

    /** Cancels the pointer input of the children, then of this node's modifier node. */
    fun D() {
        val hierarchy = children.delegate as ObjectVector<*>
        for (i in 0 until hierarchy.size) {
            (hierarchy.content[i] as f_2).D()
        }
        d.onCancelPointerInput()
    }

    /** Drops the children whose modifier node is detached, cancelling their input, at every depth. */
    fun B() = children.cancelHierarchy()
}

/** The ids of the pointers that hit a hit-path node; [b] is their count. */
class PointerIdArray {

    private var ids = LongArray(2)

    @JvmField
    var b: Int = 0

    fun add(id: Long): Boolean {
        if (contains(id)) return false
        if (b == ids.size) ids = ids.copyOf(b * 2)
        ids[b++] = id
        return true
    }

    fun remove(id: Long): Boolean {
        for (i in 0 until b) {
            if (ids[i] == id) {
                System.arraycopy(ids, i + 1, ids, i, b - i - 1)
                b--
                return true
            }
        }
        return false
    }

    fun contains(id: Long): Boolean {
        for (i in 0 until b) if (ids[i] == id) return true
        return false
    }
}

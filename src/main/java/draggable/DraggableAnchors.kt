package draggable

import kotlin.math.abs

/** The values a draggable rests at and their positions along the drag. */
class DraggableAnchors(anchors: Map<Any?, Any?>) {
    private val positions: Map<Any?, Float> = anchors.mapValues { (it.value as Number).toFloat() }

    /** The position of [value]'s anchor; NaN when it has none. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN

    /** The value whose anchor is nearest to [position]; null when there are no anchors. */
    fun closestAnchor(position: Float): Any? = positions.minByOrNull { abs(it.value - position) }?.key

    /** The nearest anchor past [position] upwards ([up]) or downwards; null when there is none that way. */
    fun nextAnchor(position: Float, up: Boolean): Any? =
        if (up) {
            positions.filter { it.value > position }.minByOrNull { it.value }?.key
        } else {
            positions.filter { it.value < position }.maxByOrNull { it.value }?.key
        }

    fun minPosition(): Float = positions.values.minOrNull() ?: Float.NaN

    fun maxPosition(): Float = positions.values.maxOrNull() ?: Float.NaN

    override fun equals(other: Any?): Boolean = other is DraggableAnchors && other.positions == positions

    override fun hashCode(): Int = positions.hashCode()
}

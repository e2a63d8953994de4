package thresholds

/** How far (of the [distance] between two anchors) a drag has to go to settle at the next one: half way. */
class PositionalThreshold(private val kind: Int) : (Float) -> Float {
    override fun invoke(distance: Float): Float = distance * 0.5f
}

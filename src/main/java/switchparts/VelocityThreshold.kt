package switchparts

/** The velocity (pixels a second) past which a drag settles in its direction whatever the distance. */
class VelocityThreshold(private val pixelsPerSecond: Float) : () -> Float {
    override fun invoke(): Float = pixelsPerSecond
}

package progress

import com.airbnb.lottie.compose.LottieAnimatable

/** Reads the animation's progress ([kind] 1: a Lottie animatable's) for each frame drawn. */
class ProgressGetter(private val kind: Int, private val animatable: LottieAnimatable) : () -> Float {
    override fun invoke(): Float = animatable.progress
}

package lottiecompose

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.i_2
import kotlinx.coroutines.CoroutineScope

/**
 * Plays a Lottie animation through [animatable] while [isPlaying]: from the start again when it starts playing anew
 * and [restartOnPlay], [iterations] times (back and forth when [reverseOnRepeat]) at [speed]. [wasPlaying] keeps
 * whether it played when last started.
 */
class PlaybackEffect(
    private val isPlaying: Boolean,
    private val restartOnPlay: Boolean,
    private val animatable: LottieAnimatable,
    private val composition: i_2?,
    private val iterations: Int,
    private val reverseOnRepeat: Boolean,
    private val speed: Float,
    private val cancellationBehavior: LottieCancellationBehavior,
    private val ignoreSystemAnimationsDisabled: Boolean,
    private val wasPlaying: MutableState<Any?>,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isPlaying && wasPlaying.value != true && restartOnPlay) {
            animatable.snapTo(composition?.composition, progress = 0f, iteration = 1)
        }
        wasPlaying.value = isPlaying
        if (!isPlaying) return
        animatable.animate(
            composition?.composition,
            iterations = iterations,
            reverseOnRepeat = reverseOnRepeat,
            speed = speed,
            initialProgress = animatable.progress,
            continueFromPreviousAnimate = false,
            cancellationBehavior = cancellationBehavior,
            ignoreSystemAnimationsDisabled = ignoreSystemAnimationsDisabled,
        )
    }
}

/*
 * Plays a Lottie composition on a view once its task delivers a result. It stops any running
 * animation, loops the new one and can tint every layer with a single color. It then unregisters
 * itself from the task.
 */
package app.ui.handlers

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

class LottieResultHandler(
    val view: LottieAnimationView,
    val colorValue: Int?,
    val compositionHolder: LottieTask<LottieComposition>
) : LottieListener<LottieComposition> {

    /**
     * -1 is Lottie's infinite repeat count, so the animation loops until it is cancelled.
     */
    val repeatCount = -1

    override fun onResult(result: LottieComposition) {
        val composition = result as LottieComposition
        val animationView = view

        animationView.cancelAnimation()

        animationView.setComposition(composition)
        animationView.setRepeatCount(repeatCount)
        animationView.playAnimation()

        if (colorValue != null) {
            val colorInt = colorValue
            // The "**" key path matches every layer, so the color filter tints all of the content.
            val keyPath = KeyPath("**")
            val property = LottieProperty.COLOR_FILTER
            val colorState = SimpleColorFilter(colorInt)
            val callback = LottieValueCallback<android.graphics.ColorFilter>(colorState)
            animationView.addValueCallback(keyPath, property, callback)
        }

        // Removes this listener from the task after the first result, so a later result no
        // longer reaches it.
        compositionHolder.removeListener(this)
    }
}

package app.ui.handlers

import animpath.ContentPath
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.LottieTask

class LottieResultHandler(
    val view: LottieAnimationView,
    val colorValue: Int?,
    val compositionHolder: LottieTask<*>
) : LottieListener<Any> {

    /**
     * -1 is Lottie's infinite repeat, so the animation loops until stopped.
     */
    val repeatCount = -1

    override fun onResult(result: Any) {
        val composition = result as LottieComposition
        val animationView = view

        animationView.l = false
        animationView.h.i()

        animationView.setComposition(composition)
        animationView.setRepeatCount(repeatCount)
        animationView.g()

        // The tint is added only when a color is given, after the composition is set.
        if (colorValue != null) {
            val colorInt = colorValue
            // The "**" key path matches every layer, so the whole animation takes the color.
            val keyPath = ContentPath("**")
            val property = LottieProperty.F
            val colorState = TintFilterValue(colorInt)
            val callback = com.airbnb.lottie.g_2(0, colorState)
            animationView.h.a(keyPath, property, callback)
        }

        // Remove este listener da task após o primeiro resultado
        val task = compositionHolder
        // Removal happens under the task's monitor, so a later result no longer reaches this
        // listener.
        synchronized(task) {
            task.a.remove(this)
        }
    }
}

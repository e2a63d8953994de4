package animations

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import kotlin.math.roundToInt

/**
 * Fades the view's background from its current colour to black at [dimAmount] opacity (0 clears
 * the dim).
 */
fun View.animateBackgroundDim(dimAmount: Float) {
    val from = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    val to = Color.argb((dimAmount * 255).roundToInt(), 0, 0, 0)
    ValueAnimator.ofArgb(from, to).apply {
        duration = 250L
        addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
    }.start()
}

package animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * Fades the view's background (the dim behind what the view holds) from its current alpha to [alpha] over
 * [duration] milliseconds; 0 applies it at once. What the view holds keeps its own opacity.
 */
fun View.animateAlpha(alpha: Float, duration: Long = 200L) {
    val dim = background ?: return
    val target = (alpha * 255).toInt()
    if (duration <= 0L) {
        dim.alpha = target
    } else {
        ObjectAnimator.ofInt(dim, "alpha", target).setDuration(duration).start()
    }
}

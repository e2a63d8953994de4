package animation

import android.view.View

/**
 * Fades the view from its current alpha to [alpha] over [duration] milliseconds; 0 applies it at
 * once.
 */
fun View.animateAlpha(alpha: Float, duration: Long = 200L) {
    animate().cancel()
    if (duration <= 0L) {
        this.alpha = alpha
    } else {
        animate().alpha(alpha).setDuration(duration).start()
    }
}

package feedback

import android.view.View
import ripple.RippleBackground

/** The tap feedback a clickable area shows: the theme's ripple over its background. */
class ClickFeedback(@Suppress("UNUSED_PARAMETER") style: Int) {

    fun applyTo(view: View) {
        RippleBackground(false).applyTo(view)
    }
}

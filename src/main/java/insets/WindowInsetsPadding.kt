package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads [view] by the system bars' insets on the edges asked for (top and bottom; start and end
 * unless turned off), on top of the padding it has now, each time insets are dispatched.
 */
fun applyWindowInsets(
    view: View,
    applyTop: Boolean = true,
    applyBottom: Boolean = true,
    applyStart: Boolean = true,
    applyEnd: Boolean = true,
) {
    val start = view.paddingLeft
    val top = view.paddingTop
    val end = view.paddingRight
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            start + if (applyStart) bars.left else 0,
            top + if (applyTop) bars.top else 0,
            end + if (applyEnd) bars.right else 0,
            bottom + if (applyBottom) bars.bottom else 0,
        )
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

package views

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Largest font scale the app's rows, buttons and dialogs follow; a larger system font scale is
 * capped to it so their texts keep fitting.
 */
const val MAX_FONT_SCALE = 1.3f

/**
 * Caps the font scale of the view's texts (the view itself when it is a TextView, else every
 * TextView under it) at MAX_FONT_SCALE.
 */
fun applyScaling(view: View) {
    val fontScale = view.resources.configuration.fontScale
    if (fontScale <= MAX_FONT_SCALE) return
    when (view) {
        is TextView -> view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * MAX_FONT_SCALE / fontScale)
        is ViewGroup -> for (index in 0 until view.childCount) applyScaling(view.getChildAt(index))
    }
}

@JvmName("applyScalingTo")
fun View.applyScaling() = applyScaling(this)

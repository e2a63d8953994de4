package ui.textstyle

import X.e_2
import X.l_2
import androidx.compose.ui.text.y_2
import p0.K0_2
import p0.U_2

/**
 * Stores the current and target styles, then snaps the animation to 0 and animates it to 1.
 */
class TextStyleAnimator(
    private val styleSource: K0_2<y_2>,
    private val targetStyle: y_2,
    private val animatable: e_2<Float, *>,
    private val animationSpec: l_2<Float>,
    private val onFinished: ((Any?) -> Unit)?,
    private val currentStyle: U_2<y_2>,
    private val targetStyleState: U_2<y_2>,
) {
    /**
     * Runs the animation, then passes the source's current style to [onFinished].
     */
    suspend fun animate() {
        // The source is read here and again after the animation, so onFinished receives the style
        // as it is when the animation ends, not as it was at the start.
        val currentTextStyle = styleSource.value

        // Initialize states
        currentStyle.value = currentTextStyle
        targetStyleState.value = targetStyle

        // Start animation
        animatable.e(0f)
        animatable.c(1f, animationSpec)

        // Trigger callback
        onFinished?.invoke(styleSource.value)
    }
}

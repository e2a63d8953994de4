package anim

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** Animation specs as the hand-built composables build them. */
object Animations {
    /**
     * A tween of [durationMillis] after [delayMillis] with [easing]; bits 1, 2 and 4 of [defaults] leave them at
     * 300 ms, no delay and fast-out-slow-in.
     */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): AnimationSpec<Float> = tween(
        durationMillis = if (defaults and 1 != 0) 300 else durationMillis,
        delayMillis = if (defaults and 2 != 0) 0 else delayMillis,
        easing = if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
}

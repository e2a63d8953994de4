package X

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing curves the animations name. */
object A_2 {
    /** Fast out, slow in (the standard curve). */
    @JvmField
    val a: Easing = FastOutSlowInEasing
}

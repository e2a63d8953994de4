package ui.textstyle

import X.e_2
import X.l_2

// The animatable's moves as TextStyleAnimator calls them (compose's Animatable).

/** Jumps to [value] at once, stopping a running animation. */
suspend fun <T> e_2<T, *>.e(value: T) {
    snapTo(value)
}

/** Animates to [target] by [spec]. */
suspend fun <T> e_2<T, *>.c(target: T, spec: l_2<T>) {
    animateTo(target, spec)
}

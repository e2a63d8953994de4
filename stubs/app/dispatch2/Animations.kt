// Stand-in for Compose animation-core's Animations (internal in animation-core): the float animation spec for
// each dimension of an animated vector.
package app.dispatch2

import androidx.compose.animation.core.FloatAnimationSpec

interface Animations {
    fun get(loadId: Int): FloatAnimationSpec
}

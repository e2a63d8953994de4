package state

import androidx.compose.foundation.ScrollState

/** A screen's scroll position, kept across recreation. */
typealias ScreenState = ScrollState

/** Makes a screen's scroll state at [initial]. */
class ScreenStateFactory(@JvmField val initial: Int) : Function0<ScrollState> {
    override fun invoke(): ScrollState = ScrollState(initial)
}

/*
 * Holds only a nested enum of scroll directions, with None for no movement.
 */
package com.norrivia.common.compose.state

class LazyGridScrollDirectionState {

    enum class ScrollDirection {
        Up,
        Down,
        Left,
        Right,
        None
    }

}

/*
 * Declares FloatingFilterView with a nested animation enum of SHOW, HIDE and NONE.
 */
package com.norrivia.common.filter

class FloatingFilterView
{

    enum class AnimationType {
        SHOW, HIDE,
        NONE
    }
}

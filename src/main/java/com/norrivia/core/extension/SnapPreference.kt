package com.norrivia.core.extension

/**
 * Preferred snap position when scrolling.
 */
public enum class SnapPreference(public val value: Int) {
    /**
     * Declaration order differs from value order, so compare by value rather than by ordinal.
     */
    START(-1),
    END(1),
    ANY(0),
    CENTER(Integer.MAX_VALUE),
}

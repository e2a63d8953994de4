/*
 * Lists heading levels one through six; of() maps any integer onto one of them by clamping to that
 * range.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

public enum class HeadingBlockLevel(private val level: Int) {
    H1(1),
    H2(2),
    H3(3),
    H4(4),
    H5(5),
    H6(6);

    public companion object {
        private const val HEADING_LEVEL_MIN = 1
        private const val HEADING_LEVEL_MAX = 6

        /**
         * Out-of-range input is clamped: 0 or -3 give H1, 9 gives H6, and 4 matches H4 by its
         * stored level.
         */
        public fun of(level: Int): HeadingBlockLevel = when {
            level <= HEADING_LEVEL_MIN -> H1
            level >= HEADING_LEVEL_MAX -> H6
            else -> entries.firstOrNull { level == it.level } ?: H1
        }
    }
}

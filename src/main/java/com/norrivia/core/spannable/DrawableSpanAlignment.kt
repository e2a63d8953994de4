/*
 * Enumerates three drawable span alignments: bottom, baseline and center.
 */
package com.norrivia.core.spannable

enum class DrawableSpanAlignment {

    BOTTOM,
    BASELINE,
    CENTER,
}

/*
 * Two shimmer color modes: REGULAR and INVERTED.
 */
package com.norrivia.common.view.shimmer

enum class NorriviaShimmerColors {
    REGULAR, INVERTED
}

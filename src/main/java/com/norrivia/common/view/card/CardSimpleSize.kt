/*
 * Names three card sizes, ordered SMALL to LARGE by ordinal.
 */
package com.norrivia.common.view.card

enum class CardSimpleSize {
    SMALL,
    MEDIUM,
    LARGE,
}

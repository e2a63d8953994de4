/*
 * Separates a generic game launch from a bingo one.
 */
package com.norrivia.casino.feature.common.game.model

enum class LaunchGameType {
    GENERIC,
    BINGO
}

/*
 * Enumerates the two casino game tile types, DEFAULT and SQUARE.
 */
package com.norrivia.casino.domain.model.common

enum class CasinoGameTileType {
    DEFAULT, SQUARE
}

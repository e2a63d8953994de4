/*
 * Enumerates the gaming click events that analytics can record.
 */
package com.norrivia.casino.feature.analytics.model

enum class GamingClickEvent {
    GAME_TILE_LAUNCH_CLICK,
    SECTION_VIEW_ALL_CLICK,
    GAME_SHARE_CLICK,
    GAME_PLAY_FOR_REAL_CLICK,
    JACKPOT_TOGGLE,
    JACKPOT_CLICK
}

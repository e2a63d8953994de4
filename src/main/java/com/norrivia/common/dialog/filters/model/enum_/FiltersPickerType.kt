/*
 * Lists the picker kinds, UNDEFINED besides the soccer ones; parcels store them by name.
 */
package com.norrivia.common.dialog.filters.model.enum_

enum class FiltersPickerType {
    UNDEFINED,
    SOCCER_PLAYER_STATS_COMPETITION,
    SOCCER_PLAYER_STATS_SEASON,
    SOCCER_PLAYER_RANKINGS_COMPETITION,
    SOCCER_PLAYER_RANKINGS_SEASONS,
    SOCCER_PLAYER_RANKINGS_STATS,
    SOCCER_COMPETITION_SEASON,
}

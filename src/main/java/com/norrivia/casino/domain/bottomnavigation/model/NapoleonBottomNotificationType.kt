package com.norrivia.casino.domain.bottomnavigation.model

/**
 * Which bottom notification the casino shows: the club wheel spin or the daily spin.
 */
enum class NapoleonBottomNotificationType {
    CLUB,
    SPIN,
}

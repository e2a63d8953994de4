package com.norrivia.notifications.model

/**
 * Kinds of sport event a user can get pushes for.
 */
enum class NotificationChannel {
    STARTED,
    ENDED,
    REMINDER,
    LINEUPS,
    GOAL,
    SCORE_CHANGE,
    LEAD_CHANGE,
    EVENT_HIGHLIGHT,
    PERIOD_STARTED,
    PERIOD_FINISHED,
    YELLOW_CARD,
    RED_CARD,
    PENALTY_AWARDED,
    PENALTY_MISSED,
    PENALTY_SHOOTOUT,
    TENNIS_GAME,
    TENNIS_SET,
    TENNIS_MATCH,
    TENNIS_BREAK,
    TENNIS_TIEBREAK,
}

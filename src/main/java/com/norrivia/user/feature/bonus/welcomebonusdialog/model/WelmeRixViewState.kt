package com.norrivia.user.feature.bonus.welcomebonusdialog.model

/**
 * What the welcome-bonus dialog currently shows.
 */
enum class WelmeRixViewState {
    FULL_CONTENT,
    LOADING,
    NO_BONUS,
    ACTIVATION,
    BET_NOW,
    BET_LATER,
    DEPOSIT_LATER,
    SKIP,
    BONUS_ACCEPTED,
    BONUS_DECLINED,
    SUCCESS_ACCEPTED,
    SUCCESS_REJECTED,
    ERROR_ACCEPTED,
    ERROR_REJECTED,
}

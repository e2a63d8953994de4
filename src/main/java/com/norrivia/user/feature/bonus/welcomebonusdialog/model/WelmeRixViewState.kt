package com.norrivia.user.feature.bonus.welcomebonusdialog.model

/**
 * What the welcome-bonus dialog currently shows.
 */
enum class WelmeRixViewState {
    FULL_CONTENT,
    LOADING,
    NO_BONUS,
    SUCCESS_ACCEPTED,
    SUCCESS_REJECTED,
    ERROR_ACCEPTED,
    ERROR_REJECTED,
}

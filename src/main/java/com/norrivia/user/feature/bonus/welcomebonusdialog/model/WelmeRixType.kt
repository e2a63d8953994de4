package com.norrivia.user.feature.bonus.welcomebonusdialog.model

/**
 * Product a welcome bonus belongs to.
 */
enum class WelmeRixType {
    SPORT,
    CASINO,
    OTHER,
}

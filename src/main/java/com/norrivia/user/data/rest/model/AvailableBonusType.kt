package com.norrivia.user.data.rest.model

/**
 * The product an available welcome bonus is for.
 */
enum class AvailableBonusType {
    SPORT,
    CASINO,
}

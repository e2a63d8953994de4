package com.norrivia.core.analytics.model

import serialization.SerialValue

/**
 * Only one constant; its serial string "competition" is lowercase.
 */
enum class StatsAnalyticsRoomOpenSource {
    @SerialValue("competition")
    COMPETITION,
}

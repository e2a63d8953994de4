/*
 * Single-value enum whose constant kotlinx.serialization encodes by its @SerialName text rather
 * than its Kotlin name.
 */
package com.norrivia.core.analytics.model

import kotlinx.serialization.SerialName

enum class StatsAnalyticsRoomOpenSource {
    @SerialName("competition")
    COMPETITION,
}

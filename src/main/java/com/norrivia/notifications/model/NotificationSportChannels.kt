package com.norrivia.notifications.model

/**
 * The channel states for one sport, keyed by its BetRadar id.
 */
data class NotificationSportChannels(
    val sportBetRadarId: Int,
    val channels: List<NotificationChannelState>,
)

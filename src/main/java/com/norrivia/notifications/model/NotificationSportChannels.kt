package com.norrivia.notifications.model

/**
 * The channel states for one sport, keyed by its BetRadar id, with the sport's name, icon and place in the
 * settings list.
 */
data class NotificationSportChannels(
    val sportBetRadarId: Int,
    val channels: List<NotificationChannelState>,
    val sportName: String? = null,
    val sportIconResId: Int? = null,
    val sportOrder: Int = 0,
)

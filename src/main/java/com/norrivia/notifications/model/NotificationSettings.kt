package com.norrivia.notifications.model

import app.settingsnotifications.SocialNotificationChannelState

/**
 * The user's saved notification choices; a null list means nothing was saved yet and the defaults
 * apply.
 */
data class NotificationSettings(
    val notificationChannelsForSport: List<NotificationSportChannels>? = null,
    val notificationChannelsForSocial: List<SocialNotificationChannelState>? = null,
    /** The goal-scorers choice is to be sent again (StateUpdater kind 8). */
    val shouldUpdateShowGoalScorers: Boolean = false,
)

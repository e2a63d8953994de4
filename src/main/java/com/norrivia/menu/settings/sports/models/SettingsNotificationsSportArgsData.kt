package com.norrivia.menu.settings.sports.models

import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

/**
 * Args of one sport's notification settings: the sport, by its bet-radar id.
 */
@Parcelize
data class SettingsNotificationsSportArgsData(
    val sportId: Int,
) : ScreenArgsData

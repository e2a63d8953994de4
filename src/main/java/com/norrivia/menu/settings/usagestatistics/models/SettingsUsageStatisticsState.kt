package com.norrivia.menu.settings.usagestatistics.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the user allows usage statistics to be collected.
 */
@Parcelize
data class SettingsUsageStatisticsState(
    val isEnabled: Boolean,
) : Parcelable

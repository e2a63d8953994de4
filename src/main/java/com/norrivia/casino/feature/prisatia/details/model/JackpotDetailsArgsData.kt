package com.norrivia.casino.feature.prisatia.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The jackpot details screen's arguments: the tab to open on, and the id and title of the jackpot
 * section it was opened from.
 */
@Parcelize
data class JackpotDetailsArgsData(
    val tab: JackpotDetailsScreenTabType,
    val subTab: String,
    val sectionTitle: String,
) : Parcelable

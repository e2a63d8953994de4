package com.norrivia.games.ui.main.model

import android.os.Parcelable
import com.norrivia.core.navigation.ScreenData
import kotlinx.parcelize.Parcelize

/**
 * The main screen's start arguments: a screen to open over the tabs, or null for the tabs alone.
 */
@Parcelize
data class MainActivityArgsData(
    val mainScreenData: ScreenData?,
) : Parcelable

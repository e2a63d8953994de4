package com.norrivia.activity.splash.model

import android.os.Parcelable
import com.norrivia.core.navigation.ScreenData
import kotlinx.parcelize.Parcelize

/**
 * The splash screen's start arguments: the screen to open once the start finishes, or null for
 * the usual start.
 */
@Parcelize
data class SplashActivityArgsData(
    val activityData: ScreenData?,
) : Parcelable

package com.norrivia.core.navigation

import android.os.Parcelable
import com.norrivia.core.navigation.model.Modality
import kotlinx.parcelize.Parcelize

/**
 * A screen to open later or in another activity, with its Parcelable args.
 */
@Parcelize
data class ScreenData(
    val screenType: ScreenType,
    val data: Parcelable? = null,
    val requiresLogin: Boolean = false,
    val clearTask: Boolean = false,
    val modality: Modality = Modality.UNSPECIFIED,
    val addToBackStack: Boolean = true,
) : Parcelable

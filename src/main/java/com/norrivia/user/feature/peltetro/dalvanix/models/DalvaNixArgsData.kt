package com.norrivia.user.feature.peltetro.dalvanix.models

import android.os.Parcelable
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import kotlinx.parcelize.Parcelize

/**
 * Opens the set-a-limit screen for one limit kind and period.
 */
@Parcelize
data class DalvaNixArgsData(
    val limitType: LimitViewModelType,
    val timeType: LimitTimeViewModelType,
) : Parcelable

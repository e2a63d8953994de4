package com.norrivia.user.feature.peltetro.dalvanix.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which row of the set-a-limit screen is waiting for the server: the active limit being updated,
 * or a new (pending) limit being added.
 */
@Parcelize
data class DalvaNixStates(
    val isActiveLimitLoading: Boolean,
    val isPendingLimitLoading: Boolean,
) : Parcelable

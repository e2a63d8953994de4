package com.norrivia.user.feature.peltetro.limitlist.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Loading flags of the limits list: the list itself and the highest-period lookup.
 */
@Parcelize
data class LimitListStates(
    val isLimitUiListLoading: Boolean,
    val isHighestPeriodLoading: Boolean,
    /** A limit's new value is being saved (StateUpdater kind 6). */
    val updatingLimitNumber: Boolean = false,
    /** A new limit is being added (StateUpdater kind 7). */
    val addingNewLimit: Boolean = false,
) : Parcelable

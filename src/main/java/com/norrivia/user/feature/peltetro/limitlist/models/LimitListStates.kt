package com.norrivia.user.feature.peltetro.limitlist.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Loading flags of the limits list: the list itself and the highest-period lookup.
 */
@Parcelize
data class LimitListStates(val isLimitUiListLoading: Boolean, val isHighestPeriodLoading: Boolean) : Parcelable

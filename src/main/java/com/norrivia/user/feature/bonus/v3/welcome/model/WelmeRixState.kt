package com.norrivia.user.feature.bonus.v3.welcome.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Welcome-bonus pager state: the state picked per bonus id, whether declining was confirmed, and
 * the selected page (null before the first page change).
 */
@Parcelize
data class WelmeRixState(
    val bonusStates: Map<String, @RawValue Any?>,
    val isDeclineConfirmed: Boolean,
    val selectedPosition: Int?,
    // Set while the chosen bonus is being submitted (deposit.MultiLambda 17).
    val isLoading: Boolean = false,
) : Parcelable

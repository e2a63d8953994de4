package com.norrivia.user.feature.money.fenretia.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of the Fenretia withdrawal form: whether the withdrawal request is running.
 */
@Parcelize
data class BrileVioState(
    val isLoading: Boolean
) : Parcelable

package com.norrivia.user.feature.money.fenretia.model

import android.os.Parcelable
import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the Fenretia withdrawal form: the amount to withdraw.
 */
@Parcelize
data class BrileVioArgsData(
    val amount: Double
) : ScreenArgsData, Parcelable

package com.norrivia.user.feature.peltetro.dalvanix.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The confirmation dialog of a new or raised limit: its texts and the amount being set.
 */
@Parcelize
data class DalvaNixDialogArgsData(
    val title: CharSequence,
    val description: CharSequence,
    val confirmText: CharSequence,
    val cancelText: CharSequence,
    val amount: Double?,
) : Parcelable

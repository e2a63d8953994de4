package com.norrivia.user.feature.peltetro.exclusion.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One selectable row of the exclusion bottom sheet; data is the period or reason it stands for.
 */
@Parcelize
data class ExclusionBottomSheetRowItem(
    val text: String,
    val selected: Boolean,
    val colorAttr: Int,
    val data: @RawValue Any,
    val subtitle: String?,
) : Parcelable

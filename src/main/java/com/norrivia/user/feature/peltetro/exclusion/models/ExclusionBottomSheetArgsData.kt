/*
 * Opens the exclusion bottom sheet with a title and the selectable rows it lists.
 */
package com.norrivia.user.feature.peltetro.exclusion.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExclusionBottomSheetArgsData(val title: String, val rows: List<ExclusionBottomSheetRowItem>) : Parcelable

/*
 * Parcelable input for RemoteFlagView: flag URL, circular-overlay switch, optional border colour
 * and fallback drawable.
 */
package com.norrivia.common.view.flag

import Hr.d_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@d_2
@Parcelize
data class RemoteFlagUiState(
    val flagUrl: String?,
    val showCircularOverlay: Boolean,
    val defaultIconDrawableId: Int?,
    val overlayBorderColor: Int?,
) : Parcelable

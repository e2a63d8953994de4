/*
 * Parcelable arguments carrying the deep link data for a link-handling activity.
 */
package com.norrivia.activity.link.model

import android.os.Parcelable
import com.norrivia.core.link.DeepLinkData
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkHandlingActivityArgsData(
    val deepLinkData: DeepLinkData,
) : Parcelable

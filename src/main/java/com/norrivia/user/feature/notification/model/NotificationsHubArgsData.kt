package com.norrivia.user.feature.notification.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Opens the notifications hub on pageType. */
@Parcelize
data class NotificationsHubArgsData(
    val pageType: NotificationsHubPageType,
) : Parcelable

package com.norrivia.user.feature.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The profile screen's own state: whether the last update failed and its message. */
@Parcelize
data class ProfileState(
    val error: Boolean = false,
    val message: String? = null,
    val isVerified: Boolean = false,
) : Parcelable

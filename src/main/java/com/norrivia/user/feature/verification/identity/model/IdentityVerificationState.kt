package com.norrivia.user.feature.verification.identity.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of the identity verification screen: the path of the chosen document photo, whether it is
 * being uploaded, and the last upload error.
 */
@Parcelize
data class IdentityVerificationState(
    val isUploading: Boolean = false,
    val imagePath: String? = null,
    val error: String? = null,
) : Parcelable

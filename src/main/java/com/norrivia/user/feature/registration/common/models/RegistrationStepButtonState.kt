package com.norrivia.user.feature.registration.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A step button of the detailed registration flow: enabled until its request runs, loading while it ends. */
@Parcelize
data class RegistrationStepButtonState(
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
) : Parcelable

package com.norrivia.user.feature.registration.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The server's field errors, by input.
 */
@Parcelize
data class RegistrationApiErrorInputState(
    val apiErrors: Map<RegistrationInputType, CharSequence>,
) : Parcelable

package com.norrivia.user.feature.registration.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The typed text of each registration input, and whether the password strength indicator is on.
 */
@Parcelize
data class RegistrationInputState(
    val inputs: Map<RegistrationInputType, CharSequence>,
    val passwordStrengthEnabled: Boolean?,
) : Parcelable

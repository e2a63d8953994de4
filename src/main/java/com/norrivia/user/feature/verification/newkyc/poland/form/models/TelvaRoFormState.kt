package com.norrivia.user.feature.verification.newkyc.poland.form.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Poland KYC form's own state: the city and county picked together, and whether a submit is
 * running.
 */
@Parcelize
data class TelvaRoFormState(
    val city: String?,
    val county: String?,
    val isLoading: Boolean,
) : Parcelable

package com.norrivia.user.feature.verification.newkyc.poland.form.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The Poland KYC form's typed values by input, and the server's errors: keyed by the field names
 * the server gives, and cleared by input when that input is edited.
 */
@Parcelize
data class TelvaRoFormInputState(
    val inputTextValues: Map<TelvaRoFormInputTextType, CharSequence>,
    val inputTextApiErrors: @RawValue Map<Any, String>,
) : Parcelable

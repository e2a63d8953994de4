package com.norrivia.user.feature.verification.newkyc.poland.form.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The Poland KYC form screen's arguments (UserScreenType.POLAND_KYC_FORM); the KYC overview opens it with an empty personal number. */
@Parcelize
data class TelvaRoFormArgsData(val personalNumber: String) : Parcelable

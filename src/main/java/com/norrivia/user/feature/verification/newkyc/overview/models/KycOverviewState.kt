package com.norrivia.user.feature.verification.newkyc.overview.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The KYC overview screen's state: whether it is loading (a verification start is running). */
@Parcelize
data class KycOverviewState(val isLoading: Boolean) : Parcelable

package com.norrivia.user.feature.verification.newkyc.overview.models

/** The KYC overview screen's state: whether it is loading. */
data class KycOverviewState(val isLoading: Boolean)

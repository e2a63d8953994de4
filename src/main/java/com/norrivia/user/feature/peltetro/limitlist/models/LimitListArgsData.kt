package com.norrivia.user.feature.peltetro.limitlist.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the limits list for one limit kind.
 */
@Parcelize
data class LimitListArgsData(val viewModelType: LimitViewModelType) : Parcelable

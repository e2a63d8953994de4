package com.norrivia.user.feature.peltetro.exclusion.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The exclusion screen's input: chosen period or end date, closure reason and its free text.
 */
@Parcelize
data class ExclusionState(
    val selectedPeriod: TimeOutPeriodType,
    val selectedDateTime: DateTime?,
    val isLoading: Boolean,
    val selectedCancelReason: CancelReasonType,
    val customCancelReason: String,
    /** Shows the error under the closer-to-exclusion container (StateUpdater kind 2). */
    val isCloserToExclusionContainerErrorVisible: Boolean = false,
) : Parcelable

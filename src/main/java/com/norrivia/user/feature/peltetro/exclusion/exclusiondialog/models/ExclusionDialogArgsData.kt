package com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models

import android.os.Parcelable
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The exclusion confirmation dialog's input: the exclusion type, the chosen time-out period, the
 * chosen end date, and the computed end time (only for the time-out types, else null).
 */
@Parcelize
data class ExclusionDialogArgsData(
    val type: ExclusionType,
    val timeOutPeriod: TimeOutPeriodType?,
    val lockedUntil: DateTime?,
    val time: DateTime?,
) : Parcelable

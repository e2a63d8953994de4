package limitmodels

import androidx.annotation.ColorInt
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType

/**
 * One limit period row (name and amount, in [limitColor]) with its pending change, if any;
 * [listPosition] is true for the first row of its card and [isLast] for the last. A click opens the
 * limit details of its period, [timeType].
 */
data class LimitListPeriodGroupUiState(
    val listPosition: Boolean,
    val isLast: Boolean,
    val name: CharSequence,
    val limit: CharSequence,
    @ColorInt val limitColor: Int,
    val pendingStatus: CharSequence?,
    val timeType: LimitTimeViewModelType,
)

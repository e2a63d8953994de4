package app.common.util

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.data.rest.model.LimitTimeType
import com.norrivia.user.data.rest.model.LimitType
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import localization3.TextFormatter
import util.formatMoneyWithConfig

/** The server's limit type for the screen's. */
fun LimitViewModelType.toLimitType(): LimitType =
    when (this) {
        LimitViewModelType.DEPOSIT -> LimitType.DEPOSIT
        LimitViewModelType.WAGERING -> LimitType.WAGERING
        LimitViewModelType.LOSS -> LimitType.LOSS
        LimitViewModelType.SESSION -> LimitType.SESSION
    }

/** The server's limit period for the screen's. */
fun LimitTimeViewModelType.toLimitTime(): LimitTimeType =
    when (this) {
        LimitTimeViewModelType.MONTH -> LimitTimeType.MONTH
        LimitTimeViewModelType.WEEK -> LimitTimeType.WEEK
        LimitTimeViewModelType.DAY -> LimitTimeType.DAY
    }

/** The server's limit status for the screen's. */
fun LimitStatusViewModelType.toLimitStatus(): LimitStatusType =
    when (this) {
        LimitStatusViewModelType.ACTIVE -> LimitStatusType.ACTIVE
        LimitStatusViewModelType.PENDING -> LimitStatusType.PENDING
    }

/** The key of the status label shown before a limit's value. */
fun LimitStatusType.getLabelKey(): String =
    when (this) {
        LimitStatusType.ACTIVE -> "label_responsible_game_limit_status_active"
        LimitStatusType.PENDING -> "label_responsible_game_limit_status_pending"
    }

/**
 * A session limit is a number of hours, cut to whole hours ("2 <label_hours>", the singular key
 * only for exactly 1); every other limit is money in the account's format.
 */
fun PlayerLimit.formatValue(textFormatter: TextFormatter, config: UserFeatureAccountConfig): String =
    when (type) {
        LimitType.SESSION -> {
            val hours = amount.toInt()
            "%d %s".format(hours, textFormatter.localize(if (hours == 1) "label_hour" else "label_hours"))
        }
        else -> amount.formatMoneyWithConfig(config)
    }

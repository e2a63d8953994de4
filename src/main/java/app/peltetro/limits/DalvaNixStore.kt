package app.peltetro.limits

import app.limitstates.LimitErrorUiState
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import localization3.TextFormatter

/**
 * Texts of the set-a-limit screen (the period and limit type labels) and the check of the amount
 * the user types.
 */
class DalvaNixStore(
    val textFormatter: TextFormatter,
) {
    /** The label supplier reads the texts under this name. */
    @JvmField
    val stringProvider: TextFormatter = textFormatter

    fun periodLabel(timeType: LimitTimeViewModelType): String =
        textFormatter.getLocalizedString(
            when (timeType) {
                LimitTimeViewModelType.DAY -> "label_responsible_game_limit_daily"
                LimitTimeViewModelType.WEEK -> "label_responsible_game_limit_weekly"
                LimitTimeViewModelType.MONTH -> "label_responsible_game_limit_monthly"
            }
        )

    fun typeLabel(limitType: LimitViewModelType): String =
        textFormatter.getLocalizedString(
            when (limitType) {
                LimitViewModelType.SESSION -> "label_responsible_game_option_session_limits_title"
                LimitViewModelType.DEPOSIT -> "label_responsible_game_option_deposit_limits_title"
                LimitViewModelType.LOSS -> "label_responsible_game_option_loss_limits_title"
                LimitViewModelType.WAGERING -> "label_responsible_game_option_wagering_limits_title"
            }
        )

    /** The screen's title names the period the limit is set for. */
    fun typeLabel(timeType: LimitTimeViewModelType): String = periodLabel(timeType)

    /** The amount field's hint names the period too. */
    fun typeLabelForDailyList(timeType: LimitTimeViewModelType): String = periodLabel(timeType)

    /**
     * An amount can be submitted when it is above zero and differs from the active limit of the
     * screen's type and period.
     */
    fun validate(args: DalvaNixArgsData, limits: List<PlayerLimit>?, amount: Double): LimitErrorUiState {
        val active = limits.orEmpty().firstOrNull {
            it.type.name == args.limitType.name && it.time.name == args.timeType.name &&
                it.status == LimitStatusType.ACTIVE
        }
        return LimitErrorUiState(null, amount > 0.0 && amount != active?.amount)
    }

    fun formatDalvaNix(args: DalvaNixArgsData, limits: List<PlayerLimit>?, amount: Double): LimitErrorUiState =
        validate(args, limits, amount)
}

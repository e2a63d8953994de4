package app.exclusion.helper

import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.peltetro.exclusion.models.CancelReasonType
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import localization3.TextFormatter
import org.joda.time.DateTime

/**
 * The exclusion screen's texts (titles, period and closure-reason labels), the periods the account
 * config offers for each exclusion type, and a chosen period's end time.
 */
class ExclusionHelper(
    val localizationManager: TextFormatter,
    val configProvider: ConfigProvider,
) {

    /** The title of the screen for this exclusion type, as the options menu names it. */
    fun titleFor(type: ExclusionType): String = localizationManager.getLocalizedString(
        when (type) {
            ExclusionType.TIME_OUT -> "label_responsible_game_option_time_out_title"
            ExclusionType.SELF_EXCLUSION,
            ExclusionType.SELF_EXCLUSION_AS_TIME_OUT -> "label_responsible_game_option_self_exclusion_title"
            ExclusionType.ACCOUNT_CLOSURE -> "label_responsible_game_option_account_closure_title"
        }
    )

    /** The periods offered for this type: self exclusion takes its own list, the rest the time-out list. */
    fun periodsFor(type: ExclusionType, config: UserFeatureAccountConfig): List<TimeOutPeriodType> =
        periods(type, config)

    fun periodLabel(period: TimeOutPeriodType): String =
        localizationManager.getLocalizedString("label_responsible_game_timeout_period_" + period.name.lowercase())

    fun cancelReasonLabel(reason: CancelReasonType): String =
        localizationManager.getLocalizedString("label_responsible_game_account_closure_reason_" + reason.name.lowercase())

    /** When the period ends: a custom period ends on the picked date; the open-ended ones have no end. */
    fun dateTimeFor(period: TimeOutPeriodType, customDateTime: DateTime?): DateTime? = when (period) {
        TimeOutPeriodType.CUSTOM -> customDateTime
        TimeOutPeriodType.NONE, TimeOutPeriodType.PERMANENT, TimeOutPeriodType.INDEFINITE -> null
    }

    companion object {
        private fun periods(type: ExclusionType, config: UserFeatureAccountConfig): List<TimeOutPeriodType> =
            when (type) {
                ExclusionType.SELF_EXCLUSION, ExclusionType.SELF_EXCLUSION_AS_TIME_OUT -> config.pelteTroSelfExclusionPeriods
                else -> config.pelteTroTimeOutPeriods
            }.filterIsInstance<TimeOutPeriodType>()

        /**
         * Account closure needs a reason; the other types need one of the config's periods, and a
         * custom period also needs a picked date.
         */
        fun canSubmit(config: UserFeatureAccountConfig, type: ExclusionType, state: ExclusionState): Boolean =
            if (type == ExclusionType.ACCOUNT_CLOSURE) {
                state.selectedCancelReason != CancelReasonType.NONE
            } else {
                state.selectedPeriod in periods(type, config) &&
                    (state.selectedPeriod != TimeOutPeriodType.CUSTOM || state.selectedDateTime != null)
            }
    }
}

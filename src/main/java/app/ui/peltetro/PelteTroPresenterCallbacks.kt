/*
 * Turns a loaded account config into the dialog's ResponsibleGamblingUiState. As a Throwable
 * consumer, it logs a failure and closes the hosting activity. Labels come from the presenter's
 * mapper by string key. The four money limits are fixed numbers, and the config is passed only to
 * their formatter.
 */
package app.ui.peltetro

import android.text.SpannableStringBuilder
import app.featureflags3.UserFeatureAccountConfig
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import timber.log.Timber
import uistate.ResponsibleGamblingUiState
import util.formatMoneyWithConfig

class PelteTroPresenterCallbacks(
    val presenter: PelteTroPresenter
) : Function<UserFeatureAccountConfig, ResponsibleGamblingUiState>, Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Finishing the activity closes the dialog with it; if the dialog is no longer attached to
        // an activity, nothing happens beyond the log.
        Timber.e(e)
        (presenter.view as PelteTroDialog).activity?.finish()
    }

    override fun apply(config: UserFeatureAccountConfig): ResponsibleGamblingUiState {
        // Inside this block, the bare formatSpannable and localizationManager resolve against the
        // mapper.
        return with(presenter.mapper) {
            // The description key takes the OK label as its argument, uppercased in Locale.ROOT so
            // the result doesn't depend on the device locale; for example, 'ok' becomes 'OK'.
            ResponsibleGamblingUiState(
                title = formatSpannable("label_responsible_play_title"),
                description = SpannableStringBuilder(
                    localizationManager.formatSpannable(
                        "label_responsible_play_description",
                        localizationManager.formatSpannable("label_responsible_play_button_ok").toString().uppercase(
                            Locale.ROOT
                        )
                    )
                ),
                currentLimits = formatSpannable("label_responsible_play_current_limits"),
                gameLimitDaily = formatSpannable("label_responsible_play_game_limit_daily"),
                gameLimitMonthly = formatSpannable("label_responsible_play_game_limit_monthly"),
                depositLimitDaily = formatSpannable("label_responsible_play_deposit_limit_daily"),
                depositLimitDailyAmount = 50000.0.formatMoneyWithConfig(config),
                depositLimitMonthly = formatSpannable("label_responsible_play_deposit_limit_monthly"),
                depositLimitMonthlyAmount = 250000.0.formatMoneyWithConfig(config),
                amountLimitDaily = formatSpannable("label_responsible_play_amount_limit_daily"),
                amountLimitDailyAmount = 100000.0.formatMoneyWithConfig(config),
                amountLimitMonthly = formatSpannable("label_responsible_play_amount_limit_monthly"),
                amountLimitMonthlyAmount = 1500000.0.formatMoneyWithConfig(config),
                buttonText = formatSpannable("label_responsible_play_button_ok")
            )
        }
    }
}

package kycoverview

import analytics.AnalyticsEventLogger
import android.os.Bundle
import app.snackbar3.SnackbarInfo

/**
 * The KYC overview's callbacks, by [kind]: 0, the account-config subscriber's answer to the start tap
 * (ClickHandler kind 2): the account's data-feature value goes into the event bundle
 * ("DataFeatureAccount", as the KYC document screen's events carry it) and the verification intro's
 * event is logged (the KYC screens' event logger, from the presenter's Koin context); 1, the verification start failed (shown on the screen).
 */
class KycOverviewCallbacks(
    private val presenter: KycOverviewPresenter,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> presenter.koinContext.get(AnalyticsEventLogger::class.java).trackEvent(
                Bundle().apply { putString("DataFeatureAccount", value as String?) },
                "VerifyIdentity_Intro",
            )
            else -> presenter.view.showError(SnackbarInfo(message = (value as Throwable).message))
        }
    }
}

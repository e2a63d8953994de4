/*
 * Sends the given analytics bundle to the presenter's event logger: mode 0 logs it as the entries
 * continue event, and any other mode logs it as the entries success event.
 */
package app.poland.kyc

import android.os.Bundle

class EntriesBundleLogger(private val presenter: TelvaRoFormPresenter, private val mode: Int) : ((Bundle) -> Unit) {
    override fun invoke(it: Bundle) {
        when (mode) {
            0 -> presenter.analyticsEventLogger.logEvent(it, "RegistrationSecondStep_Entries_Continue")
            else -> presenter.analyticsEventLogger.logEvent(it, "RegistrationSecondStep_Entries_Success")
        }
    }
}

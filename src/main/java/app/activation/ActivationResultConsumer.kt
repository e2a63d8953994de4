/*
 * Handles the outcome of the activation subscription: kind 0 records the account-validated
 * analytics event, any other kind logs the result as a Throwable, and both then send the view to
 * the main screen.
 */
package app.activation

import io.reactivex.rxjava3.functions.Consumer
import com.norrivia.user.feature.activation.UserActivationActivity
import logging.Log2

internal class ActivationResultConsumer(
    private val presenter: UserActivationPresenter,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(result: Any) {
        if (kind == 0) {
            presenter.analyticsEventLogger.trackEvent(null, "Registration_AccountValidated")
            (presenter.getView() as UserActivationActivity).navigateToMain()
        } else {
            Log2.logger.error(result as Throwable)
            (presenter.getView() as UserActivationActivity).navigateToMain()
        }
    }
}

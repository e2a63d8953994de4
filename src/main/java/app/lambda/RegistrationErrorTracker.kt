package app.lambda

import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import registration2.RegistrationContext
import registration3.BaseRegistrationPresenter

/**
 * A refused registration: the presenter reports it against the context the request was built from.
 * (RegistrationPresenter names it ActivityTracker, the push SDK's tracker name app.core.ActivityTracker
 * that XPushLifecycleCallbacks and ExtremePushManager use.)
 */
class RegistrationErrorTracker(
    val presenter: BaseRegistrationPresenter,
    val state: RegistrationState,
    val context: RegistrationContext,
    val kind: Int,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.onRegistrationError(context, error)
    }
}

package app.core

import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import registration2.RegistrationContext
import registration3.BaseRegistrationPresenter

/** A refused registration: the presenter reports it against the context the request was built from. */
class ActivityTracker(
    val presenter: BaseRegistrationPresenter,
    val state: RegistrationState,
    val context: RegistrationContext,
    val kind: Int,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.onRegistrationError(context, error)
    }
}

package app.core

import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import registration2.RegistrationContext
import registration3.BaseRegistrationPresenter

/** A registration the server took: the presenter moves on with the context and inputs it was sent with. */
class RegistrationSuccessHandler(
    val presenter: BaseRegistrationPresenter,
    val state: RegistrationState,
    val context: RegistrationContext,
    val inputState: RegistrationInputState,
) : Consumer<Any> {
    override fun accept(result: Any) {
        presenter.onRegistrationSuccess(context, inputState, state)
    }
}

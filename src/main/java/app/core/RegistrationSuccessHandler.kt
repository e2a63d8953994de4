package app.core

import app.user.session.UserCredentials
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import registration2.RegistrationContext
import registration3.BaseRegistrationPresenter

/**
 * A registration the server took: the presenter moves on with the context and inputs it was sent with. The
 * account registration form (app.lambda) keeps the new account's credentials as its auto-login data, which its
 * login after success waits for.
 */
class RegistrationSuccessHandler(
    val presenter: BaseRegistrationPresenter,
    val state: RegistrationState,
    val context: RegistrationContext,
    val inputState: RegistrationInputState,
) : Consumer<Any> {
    override fun accept(result: Any) {
        (presenter as? app.lambda.RegistrationPresenter)?.run {
            registrationData?.let { autoLoginData = UserCredentials(it.username.orEmpty(), it.password.orEmpty()) }
        }
        presenter.onRegistrationSuccess(context, inputState, state)
    }
}

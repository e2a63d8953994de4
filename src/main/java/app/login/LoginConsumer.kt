/*
 * Adapts LoginViewModel calls to RxJava interfaces. As a Consumer, id 0 passes registered
 * credentials to afterRegistration, and any other id stores the value as the error message. As a
 * Function, it hands a UserSession to withSessionCheck whatever the id.
 */
package app.login

import app.user.session.UserCredentials
import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Consumer

class LoginConsumer(val viewModel: LoginViewModel, val id: Int) : Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun accept(t: Any) {
        when (id) {
            0 -> viewModel.afterRegistration(t as UserCredentials)
            else -> viewModel.loginStateHolder.updateState { it.copy(errorMessage = t as String) }
        }
    }

    override fun apply(p0: Any): Any = viewModel.withSessionCheck(p0 as UserSession)
}

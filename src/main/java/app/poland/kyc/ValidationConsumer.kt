/*
 * Mode 0 stores an incoming session on the presenter. Any other mode sends a typed bank number to
 * the server for validation.
 */
package app.poland.kyc

import app.user.session.UserSession
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import io.reactivex.rxjava3.functions.Consumer

class ValidationConsumer(private val presenter: TelvaRoFormPresenter, private val mode: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (mode) {
            0 -> presenter.session = it as UserSession
            else -> {
                val input = it as String

                // Only the latest validation request is kept alive
                presenter.validationDisposable?.dispose()
                presenter.validationDisposable = null

                // Spaces are removed and PL is put in front, so "12 3456" is sent as "PL123456".
                val bankAccount = input.replace(" ", "").let { "PL$it" }

                // A successful response is ignored, and a failure goes to NavigationErrorConsumer
                // mode 1 for field error mapping. The returned disposable is stored so the next
                // input can cancel this request.
                presenter.userManager.validateRegistration(
                    ValidateRegistrationData(
                        bankAccountNumber = bankAccount
                    )
                ).subscribe(
                    KycFormFunction.IGNORE_RESPONSE,
                    NavigationErrorConsumer(presenter, 1)
                ).also { presenter.validationDisposable = it }
            }
        }
    }
}

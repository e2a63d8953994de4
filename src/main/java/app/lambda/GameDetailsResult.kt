package app.lambda

import app.snackbar3.SnackbarInfo
import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import logging.Log2

/**
 * The registration presenter's state steps. Kind 1 (prepareBindings): the form is bound, loading ends, as the other
 * registration presenters end it there. Kind 0 (the identity-provider request failed): the error is logged and shown
 * in a snackbar, as a refused registration is.
 */
class GameDetailsResult(val presenter: RegistrationPresenter, val kind: Int) :
    (RegistrationState) -> RegistrationState, Consumer<Throwable> {

    override fun invoke(state: RegistrationState): RegistrationState = state.copy(isLoading = false)

    override fun accept(error: Throwable) {
        Log2.e(error)
        presenter.view.showSnackbar(SnackbarInfo(message = error.message))
    }
}

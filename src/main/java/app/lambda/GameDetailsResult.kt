package app.lambda

import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import logging.Log2

/**
 * The registration presenter's error-or-update step (RegistrationErrorOrUpdateAction's two kinds). Kind 1
 * (prepareBindings): the fixed document type is filled in (documentTypeUpdate) and loading ends, as the other
 * registration presenters end it there. Kind 0 (the identity-provider request failed): the error is logged and its
 * mapped message shown in a snackbar (registrationErrorAction).
 */
class GameDetailsResult(val presenter: RegistrationPresenter, val kind: Int) :
    (RegistrationState) -> RegistrationState, Consumer<Throwable> {

    override fun invoke(state: RegistrationState): RegistrationState =
        documentTypeUpdate(presenter)(state).copy(isLoading = false)

    override fun accept(error: Throwable) {
        Log2.e(error)
        registrationErrorAction(presenter)(error)
    }
}

package app.lorrario.ui

import app.changedetails.UserDetailsUiState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Stores the latest user details on [FenretiaAccountPresenter] and maps a phone number input
 * to the request that updates it.
 */
internal class PhoneNumberValidationMapper(
    private val presenter: FenretiaAccountPresenter,
) : Consumer<UserDetailsUiState>, Function<CharSequence, Completable> {
    /**
     * Overwrites earlier details; the input consumer compares new input against this phone number.
     */
    override fun accept(userDetails: UserDetailsUiState) {
        presenter.userDetails = userDetails
    }

    override fun apply(phoneNumber: CharSequence): Completable {
        // toString drops any spans from the input text before sending.
        return presenter.userManager.updatePhoneNumber(phoneNumber.toString())
    }
}

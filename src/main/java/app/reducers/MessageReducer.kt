package app.reducers

import com.norrivia.user.feature.registration.common.models.RegistrationState

/**
 * A message the registration screen hands its presenter (RegistrationPresenter.onMessage). Kind 1: the identity
 * provider's answer, kept in the state as the provider result the validator and mapper read.
 */
class MessageReducer(val message: String, val kind: Int) : (RegistrationState) -> RegistrationState {
    override fun invoke(state: RegistrationState): RegistrationState = when (kind) {
        1 -> state.copy(identityProviderResult = message, isIdentityProviderLoading = false)
        else -> state
    }
}

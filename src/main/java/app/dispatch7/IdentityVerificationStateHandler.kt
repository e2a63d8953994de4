package app.dispatch7

import app.state.ParcelableStateStore
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState

/**
 * The identity verification state as the screen and its listeners read it and change it with the
 * shared state functions (DispatchingFunction); every change reaches the store's observers.
 */
class IdentityVerificationStateHandler(private val store: ParcelableStateStore<IdentityVerificationState>) {

    fun getUiState(): IdentityVerificationState = store.state

    fun updateState(update: (Any?) -> Any?) {
        store.updateState { update(it) as IdentityVerificationState }
    }
}

package transforms

import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState

/**
 * A step of the KYC scan state: [kind] 16 marks the photo upload as running.
 */
class StateTransform(@JvmField val kind: Int) : (RegistrationKycScanState) -> RegistrationKycScanState {
    override fun invoke(state: RegistrationKycScanState): RegistrationKycScanState = state.copy(isLoading = true)
}

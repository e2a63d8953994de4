package app.lambdas

import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import java.io.File

/**
 * A step of the KYC scan state taking a saved scan [file]: [kind] 1 records its path as the
 * scan's image.
 */
class KycScanFileUpdate(val file: File, val kind: Int) : (RegistrationKycScanState) -> RegistrationKycScanState {
    override fun invoke(state: RegistrationKycScanState): RegistrationKycScanState = state.copy(imagePath = file.path)
}

package addresses

import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.core.Single

/**
 * The registration KYC manager of the detailed registration (registration.step.RegistrationViewModel): what the
 * player registered with, and the KYC data active for the player, kept for the KYC steps that follow.
 */
class AddressRepository {

    /** The registration state the player registered with, once the registration went through. */
    var registrationState: RegistrationState? = null
        private set

    /** The KYC data active for the player, and the registration data it goes with. */
    var activeKycData: Any? = null
        private set
    var activeRegistrationData: Any? = null
        private set

    /** Keeps [state] as the registration the player made and hands the [registrationResult] on. */
    fun storeRegistration(state: RegistrationState, registrationResult: Boolean): Single<Boolean> =
        Single.fromCallable {
            registrationState = state
            registrationResult
        }

    /** Keeps [currentKycData] (none when no card KYC was attached) with [currentRegistrationData] as the active KYC data. */
    fun saveActiveKycData(currentKycData: Any?, currentRegistrationData: Any?) {
        activeKycData = currentKycData
        activeRegistrationData = currentRegistrationData
    }
}

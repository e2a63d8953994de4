package verification

import app.payments.UserApiService
import com.norrivia.user.data.model.UserDetails
import io.reactivex.rxjava3.core.Single

/**
 * The KYC rest manager of the detailed registration (registration.step.RegistrationViewModel): the player's KYC status
 * as the user server has it, in the player's details.
 */
class IdentityVerificationManager(
    private val userRestManager: UserApiService,
) {

    /** The player's details, fetched again after a registration (their verification state is the KYC status). */
    @Suppress("UNCHECKED_CAST")
    fun fetchKycStatus(): Single<UserDetails> = userRestManager.getUserProfile() as Single<UserDetails>
}

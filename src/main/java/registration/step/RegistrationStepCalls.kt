package registration.step

import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.consent.UserRepository
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import io.reactivex.rxjava3.core.Single
import registration2.RegistrationContext

/** The detailed registration's second step, which shows them, goes on only once the terms and the privacy policy are accepted. */
fun checkLegalContents(type: RegistrationButtonType, context: RegistrationContext): Boolean =
    type == RegistrationButtonType.SUBMIT_FIRST_STEP || context.state.isTermsAccepted && context.state.isPrivacyAccepted

/** Sends the whole profile of the detailed registration, as the other registration flows register. */
fun UserManager.registerExtendedProfile(data: UserRegistrationData): Single<Boolean> =
    (this as UserRepository).register(data)

/** The detailed registration's last step was submitted. */
fun UserEventLogger.logFTPAFinish() {
    trackEvent(null, "FTPA_Finish")
    logEvent(null, "FTPA_Finish")
}

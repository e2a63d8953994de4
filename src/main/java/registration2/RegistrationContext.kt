package registration2

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.link.DynamicLink
import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationState

/**
 * Everything a registration screen is mapped from: the flow state, the typed inputs, the server's
 * field errors, the account config and the last dynamic and invite links.
 */
data class RegistrationContext(
    val state: RegistrationState,
    val inputState: RegistrationInputState,
    val apiErrorState: RegistrationApiErrorInputState,
    val accountConfig: UserFeatureAccountConfig,
    val dynamicLink: DynamicLink?,
    val inviteLink: DynamicLink?,
    // The fraud-check fingerprints sent with a registration; this build has no such SDK to supply them.
    val iovationBlackBox: String? = null,
    val deviceRequestId: String? = null,
)

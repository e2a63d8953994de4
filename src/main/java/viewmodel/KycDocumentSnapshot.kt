package viewmodel

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.core.model.CountryType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState

/**
 * Everything the KYC document screen is drawn from at one moment: the user, the account config, the screen state
 * and the user's country.
 */
data class KycDocumentSnapshot(
    val user: UserSession,
    val config: UserFeatureAccountConfig,
    val state: KycDocumentState,
    val countryType: CountryType,
)

package idverificationtoolbar

import app.analytics.user.UserEventLogger
import app.analytics.user.UserFeatureSubscriber
import app.consent.UserManager
import app.country.mapping.IdVerificationToolbarStrings
import app.featureflags3.ConfigProvider

/** The ID-verification screen's view model as its Koin definition builds it; its toolbar texts come from [mapper]. */
class IdVerificationToolbarHost(
    val mapper: IdVerificationToolbarStrings,
    val userManager: UserManager,
    val configProvider: ConfigProvider,
    val analyticsLogger: UserEventLogger,
    val kycAnalyticsLogger: UserFeatureSubscriber,
)

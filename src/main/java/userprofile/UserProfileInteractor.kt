package userprofile

import app.analytics.user.UserEventLogger
import app.analytics.user.UserFeatureSubscriber
import app.consent.UserManager
import app.featureflags3.ConfigProvider
import profiletext.LocalizedTextProvider

// Named only by the Koin definitions (app.di6.DefinitionFactory), which build it.
class UserProfileInteractor(
    userManager: UserManager,
    userEventLogger: UserEventLogger,
    localizedTextProvider: LocalizedTextProvider,
    configProvider: ConfigProvider,
    userFeatureSubscriber: UserFeatureSubscriber,
)

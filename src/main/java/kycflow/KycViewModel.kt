package kycflow

import app.analytics.user.UserEventLogger
import app.analytics.user.UserFeatureSubscriber
import app.consent.UserManager
import app.featureflags3.ConfigProvider
import app.kyc.DocumentScreen
import app.kyc.PassportScreen
import app.kyc.UserErrorMapper
import app.phoneprefix.PhonePrefixesSource
import kyc.KycScreenFactory

// Named only by the Koin definitions (app.di6.DefinitionFactory), which build it.
class KycViewModel(
    documentScreen: DocumentScreen,
    passportScreen: PassportScreen,
    phonePrefixesSource: PhonePrefixesSource,
    userManager: UserManager,
    kycScreenFactory: KycScreenFactory,
    userErrorMapper: UserErrorMapper,
    userFeatureSubscriber: UserFeatureSubscriber,
    configProvider: ConfigProvider,
    userEventLogger: UserEventLogger,
)

package compactregistration

import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.consent.UserSessionManager
import app.featureflags3.ConfigProvider
import app.lambda.RegistrationFieldValidator
import app.lambda.RegistrationInputValidator
import app.theme3.ThemeResolver
import bonuses.BonusesMapper
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import errormessage.ZalreZoMapper
import localization.LocalizationManager
import app.phoneprefix.PhonePrefixesSource
import registrationapi.RegistrationInteractor

// The compact registration flow's presenter and step mapper, named only by the Koin definitions
// (app.di6.DefinitionFactory), which build them per country.
class CompactRegistrationStepMapper(
    localizationManager: LocalizationManager,
    registrationValidator: RegistrationInputValidator,
    resProvider: ThemeResolver,
    zalreZoMapper: ZalreZoMapper,
)

internal class CompactRegistrationPresenter(
    argsData: RegistrationArgsData,
    userManager: UserManager,
    registrationFieldValidator: RegistrationFieldValidator,
    registrationValidator: RegistrationInputValidator,
    configProvider: ConfigProvider,
    bonusesMapper: BonusesMapper,
    dynamicLinkManager: DynamicLinkManager,
    registrationStepMapper: CompactRegistrationStepMapper,
    registrationInteractor: RegistrationInteractor,
    userSessionManager: UserSessionManager,
    userEventLogger: UserEventLogger,
    phonePrefixesSource: PhonePrefixesSource,
)

package extendedregistration

import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.consent.UserSessionManager
import app.featureflags3.ConfigProvider
import app.lambda.RegistrationFieldValidator
import app.theme3.ThemeResolver
import bonuses.BonusesMapper
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import errormessage.ZalreZoMapper
import localization.LocalizationManager
import localization.holder.PasswordStrengthManager
import registrationapi.RegistrationInteractor

// The extended registration flow's presenter and step mapper, named only by the Koin definitions
// (app.di6.DefinitionFactory), which build them per country.
class ExtendedRegistrationStepMapper(
    localizationManager: LocalizationManager,
    registrationValidator: ExtendedRegistrationInputValidator,
    resProvider: ThemeResolver,
    zalreZoMapper: ZalreZoMapper,
)

internal class ExtendedRegistrationPresenter(
    argsData: RegistrationArgsData,
    userManager: UserManager,
    registrationFieldValidator: RegistrationFieldValidator,
    registrationValidator: ExtendedRegistrationInputValidator,
    configProvider: ConfigProvider,
    bonusesMapper: BonusesMapper,
    dynamicLinkManager: DynamicLinkManager,
    registrationStepMapper: ExtendedRegistrationStepMapper,
    registrationInteractor: RegistrationInteractor,
    userSessionManager: UserSessionManager,
    userEventLogger: UserEventLogger,
)

class ExtendedRegistrationInputValidator(
    localizationManager: LocalizationManager,
    passwordStrengthManager: PasswordStrengthManager,
    variant: Int,
)

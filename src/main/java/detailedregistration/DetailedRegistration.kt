package detailedregistration

import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.consent.UserSessionManager
import app.featureflags3.ConfigProvider
import app.lambda.RegistrationFieldValidator
import extendedregistration.ExtendedRegistrationInputValidator
import app.theme3.ThemeResolver
import bonuses.BonusesMapper
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import errormessage.ZalreZoMapper
import localization.LocalizationManager
import addresses.AddressRepository
import registrationapi.RegistrationInteractor
import verification.IdentityVerificationManager

// The detailed registration flow's presenter and step mapper, named only by the Koin definitions
// (app.di6.DefinitionFactory), which build them per country.
class DetailedRegistrationStepMapper(
    localizationManager: LocalizationManager,
    registrationValidator: ExtendedRegistrationInputValidator,
    resProvider: ThemeResolver,
    zalreZoMapper: ZalreZoMapper,
)

internal class DetailedRegistrationPresenter(
    argsData: RegistrationArgsData,
    userManager: UserManager,
    registrationFieldValidator: RegistrationFieldValidator,
    registrationValidator: ExtendedRegistrationInputValidator,
    configProvider: ConfigProvider,
    bonusesMapper: BonusesMapper,
    dynamicLinkManager: DynamicLinkManager,
    registrationStepMapper: DetailedRegistrationStepMapper,
    registrationInteractor: RegistrationInteractor,
    userSessionManager: UserSessionManager,
    identityVerificationManager: IdentityVerificationManager,
    addressRepository: AddressRepository,
    userEventLogger: UserEventLogger,
)

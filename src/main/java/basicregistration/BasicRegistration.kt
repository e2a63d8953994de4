package basicregistration

import app.lambda.RegistrationInputValidator
import app.theme3.ThemeResolver
import errormessage.ZalreZoMapper
import localization.LocalizationManager

// The basic (Brazil) registration flow's step mapper, named only by the Koin definitions
// (app.di6.DefinitionFactory); its presenter is app.registration.flow.RegistrationViewModel.
class BasicRegistrationStepMapper(
    localizationManager: LocalizationManager,
    registrationValidator: RegistrationInputValidator,
    resProvider: ThemeResolver,
    zalreZoMapper: ZalreZoMapper,
)

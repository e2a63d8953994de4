package registrationmode

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.registration.common.models.RegistrationState

/** A national of the app's own country registers with the national identity number (PESEL), others with a passport. */
fun RegistrationState.isPeselMode(config: UserFeatureAccountConfig): Boolean =
    nationalityId != null && nationalityId == config.defaultNationalityId

/** Residents of the app's own country pick county and city from the lists; others type the city. */
fun RegistrationState.isItemPickerMode(config: UserFeatureAccountConfig): Boolean =
    countryOfResidenceId != null && countryOfResidenceId == config.defaultCountryId

package app.lambda

import com.norrivia.user.feature.registration.common.models.RegistrationState
import app.phoneprefix.PhonePrefixUiState

// Applies the country to nationality, country of residence and phone prefix
internal fun initialCountryUpdate(prefixState: PhonePrefixUiState): RegistrationState.() -> RegistrationState = {
    copy(
        nationalityCode = prefixState.countryCode,
        nationalityName = prefixState.countryName,
        countryOfResidenceCode = prefixState.countryCode,
        countryOfResidenceName = prefixState.countryName,
        phonePrefixFlag = prefixState.flag,
        phonePrefix = prefixState.phonePrefix
    )
}

// Applies only the phone prefix
internal fun phonePrefixUpdate(prefixState: PhonePrefixUiState): RegistrationState.() -> RegistrationState = {
    copy(
        phonePrefixFlag = prefixState.flag,
        phonePrefix = prefixState.phonePrefix
    )
}

// Applies the country to country of residence and phone prefix
internal fun countryOfResidenceUpdate(prefixState: PhonePrefixUiState): RegistrationState.() -> RegistrationState = {
    copy(
        countryOfResidenceCode = prefixState.countryCode,
        countryOfResidenceName = prefixState.countryName,
        phonePrefixFlag = prefixState.flag,
        phonePrefix = prefixState.phonePrefix
    )
}

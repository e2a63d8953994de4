package app.lambda

import com.norrivia.user.feature.registration.common.models.RegistrationState
import app.phoneprefix.PhonePrefixUiState

// Applies the country to nationality, country of residence and phone prefix
internal fun initialCountryUpdate(prefixState: PhonePrefixUiState): RegistrationState.() -> RegistrationState = {
    copy(
        nationalityCode = prefixState.code,
        nationalityName = prefixState.name,
        countryOfResidenceCode = prefixState.code,
        countryOfResidenceName = prefixState.name,
        phoneFlagUiState = prefixState.flagUiState,
        phonePrefix = prefixState.prefix
    )
}

// Applies only the phone prefix
internal fun phonePrefixUpdate(prefixState: PhonePrefixUiState): RegistrationState.() -> RegistrationState = {
    copy(
        phoneFlagUiState = prefixState.flagUiState,
        phonePrefix = prefixState.prefix
    )
}

// Applies the country to country of residence and phone prefix
internal fun countryOfResidenceUpdate(prefixState: PhonePrefixUiState): RegistrationState.() -> RegistrationState = {
    copy(
        countryOfResidenceCode = prefixState.code,
        countryOfResidenceName = prefixState.name,
        phoneFlagUiState = prefixState.flagUiState,
        phonePrefix = prefixState.prefix
    )
}

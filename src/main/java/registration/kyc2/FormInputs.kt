package registration.kyc2

import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState

/**
 * The Serbia KYC form's picked inputs under the names its pickers' consumer (StateConsumerLambda) sets them by:
 * first = citizenship, second = country of birth, fourth = the document's issuing country.
 */
internal fun SerbiaKycFormState.copy(
    firstInputItem: ItemPickerItemUiState? = remoteCitizenship,
    secondInputItem: ItemPickerItemUiState? = remoteCountryOfBirth,
    fourthInputItem: ItemPickerItemUiState? = remoteIdentityDocumentIssuingCountry,
): SerbiaKycFormState = copy(
    remoteCitizenship = firstInputItem,
    remoteCountryOfBirth = secondInputItem,
    remoteIdentityDocumentIssuingCountry = fourthInputItem,
)

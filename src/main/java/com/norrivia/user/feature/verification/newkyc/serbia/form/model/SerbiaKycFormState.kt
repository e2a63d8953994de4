package com.norrivia.user.feature.verification.newkyc.serbia.form.model

import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import org.joda.time.DateTime

/**
 * The Serbia KYC form's input: document type, date of birth, the three country picks, the typed
 * value with its error, and the submit button and loading flags.
 */
internal data class SerbiaKycFormState(
    val documentType: SerbiaKycFormDocumentType = SerbiaKycFormDocumentType.ID,
    val dateOfBirth: DateTime? = null,
    val remoteCitizenship: ItemPickerItemUiState? = null,
    val remoteCountryOfBirth: ItemPickerItemUiState? = null,
    val remoteIdentityDocumentIssuingCountry: ItemPickerItemUiState? = null,
    val inputValue: String = "",
    val inputError: String? = null,
    val isButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
)

package kycform

import app.featureflags3.UserFeatureAccountConfig
import app.telvaro.TelvaRoFormInputStateUiState
import app.telvaro.TelvaRoFormPickerStateUiState
import app.user.session.UserSession
import app.util.CommonUtils
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormPickerType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import localization3.TextFormatter
import validation.ValidationUtils

/** The Poland KYC form's texts, resolved through [localizationManager]. */
class KycFormStrings(val localizationManager: TextFormatter) {

    /**
     * Each input's state: the server's error for it first, then blank (NONE), a valid value (VALID) or an
     * "invalid <hint>" error.
     */
    fun mapFields(inputState: TelvaRoFormInputState): Map<TelvaRoFormInputTextType, TelvaRoFormInputStateUiState> =
        TelvaRoFormInputTextType.values().associateWith { type ->
            val value = inputState.inputTextValues[type]?.toString().orEmpty()
            val apiError = inputState.inputTextApiErrors[type]
            when {
                apiError != null -> TelvaRoFormInputStateUiState(BaseNorriviaTextInputView.State.ERROR, apiError)
                value.isBlank() -> TelvaRoFormInputStateUiState(BaseNorriviaTextInputView.State.NONE, null)
                isValid(type, value) -> TelvaRoFormInputStateUiState(BaseNorriviaTextInputView.State.VALID, null)
                else -> TelvaRoFormInputStateUiState(
                    BaseNorriviaTextInputView.State.ERROR,
                    localizationManager.formatSpannable("input_error_invalid", localizationManager.getLocalizedString(hints.getValue(type))),
                )
            }
        }

    companion object {
        private val hints = mapOf(
            TelvaRoFormInputTextType.ID_OR_PASSPORT to "register_hint_idcard_or_passport_number",
            TelvaRoFormInputTextType.CITY to "register_hint_city",
            TelvaRoFormInputTextType.ZIP to "register_hint_zip_code",
            TelvaRoFormInputTextType.ADDRESS to "register_hint_home_address",
            TelvaRoFormInputTextType.PHONE to "register_hint_phone",
            TelvaRoFormInputTextType.BANK_NUMBER to "register_hint_bank_account_number",
        )

        /** ID card or passport (two letters, seven digits), zip NN-NNN, nine phone digits, 26 account digits. */
        private fun isValid(type: TelvaRoFormInputTextType, value: String): Boolean = when (type) {
            TelvaRoFormInputTextType.ID_OR_PASSPORT ->
                ValidationUtils.isIdCardNumber(value) || value.trim().matches(Regex("[a-zA-Z]{2}[0-9]{7}"))
            TelvaRoFormInputTextType.ZIP -> value.trim().matches(Regex("[0-9]{2}-[0-9]{3}"))
            TelvaRoFormInputTextType.PHONE -> value.trim().matches(Regex("[0-9]{9}"))
            TelvaRoFormInputTextType.BANK_NUMBER -> value.replace(" ", "").matches(Regex("[0-9]{26}"))
            TelvaRoFormInputTextType.CITY, TelvaRoFormInputTextType.ADDRESS -> value.isNotBlank()
        }

        /** The city picker: VALID once a city and its county are picked, with both shown. */
        @JvmStatic
        fun mapCheckboxes(state: TelvaRoFormState): Map<TelvaRoFormPickerType, TelvaRoFormPickerStateUiState> = mapOf(
            TelvaRoFormPickerType.CITY_PICKER to TelvaRoFormPickerStateUiState(
                if (!state.city.isNullOrBlank() && !state.county.isNullOrBlank()) BaseNorriviaTextInputView.State.VALID
                else BaseNorriviaTextInputView.State.NONE,
                state.city.orEmpty(),
                state.county.orEmpty(),
            ),
        )

        /**
         * Whether every input the form shows this user is valid: phone and bank number always; with KYC
         * required also the document, zip and address, and the city picker (an address in the app's country) or the typed city.
         */
        @JvmStatic
        fun isFormValid(
            user: UserSession,
            config: UserFeatureAccountConfig,
            fields: Map<TelvaRoFormInputTextType, TelvaRoFormInputStateUiState>,
            pickers: Map<TelvaRoFormPickerType, TelvaRoFormPickerStateUiState>,
        ): Boolean {
            fun valid(type: TelvaRoFormInputTextType) = fields[type]?.state == BaseNorriviaTextInputView.State.VALID
            if (!valid(TelvaRoFormInputTextType.PHONE) || !valid(TelvaRoFormInputTextType.BANK_NUMBER)) return false
            if (!CommonUtils.isKycRequired(user, config)) return true
            val cityValid = if (CommonUtils.isForeigner(user, config)) {
                pickers[TelvaRoFormPickerType.CITY_PICKER]?.state == BaseNorriviaTextInputView.State.VALID
            } else {
                valid(TelvaRoFormInputTextType.CITY)
            }
            return cityValid && valid(TelvaRoFormInputTextType.ID_OR_PASSPORT) &&
                valid(TelvaRoFormInputTextType.ZIP) && valid(TelvaRoFormInputTextType.ADDRESS)
        }
    }
}

package app.lambda

import app.navigation.accountFieldData
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import registration2.RegistrationContext

/**
 * Builds the validation request for one typed field. The kind is the market's mode (0, 1 for the
 * JMBG market, 2); only the JMBG market sends JMBG as the identification number.
 */
class FieldValidationCheck(
    private val value: CharSequence?,
    private val data: RegistrationContext,
    private val inputType: RegistrationInputType,
    private val kind: Int,
) : () -> ValidateRegistrationData {
    override fun invoke(): ValidateRegistrationData {
        val text = value?.toString()?.trim()
        return when (inputType) {
            RegistrationInputType.JMBG -> ValidateRegistrationData(identificationNumber = text.takeIf { kind == 1 })
            RegistrationInputType.PHONE -> ValidateRegistrationData(phone = listOfNotNull(data.state.phonePrefix, text).joinToString(""))
            else -> accountFieldData(inputType, text) ?: ValidateRegistrationData()
        }
    }
}

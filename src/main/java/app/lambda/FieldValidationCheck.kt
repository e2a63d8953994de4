package app.lambda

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
            RegistrationInputType.USERNAME -> ValidateRegistrationData(login = text)
            RegistrationInputType.EMAIL -> ValidateRegistrationData(email = text)
            RegistrationInputType.PASSWORD -> ValidateRegistrationData(password = text)
            RegistrationInputType.FIRST_NAME -> ValidateRegistrationData(firstName = text)
            RegistrationInputType.LAST_NAME -> ValidateRegistrationData(lastName = text)
            RegistrationInputType.JMBG -> ValidateRegistrationData(identificationNumber = text.takeIf { kind == 1 })
            RegistrationInputType.PHONE -> ValidateRegistrationData(phone = listOfNotNull(data.state.phonePrefix, text).joinToString(""))
            else -> ValidateRegistrationData()
        }
    }
}

/*
 * Chooses how a registration input becomes validation data, keyed by a fixed mode value. Modes 0,
 * 3 and 4 test the input type against a field list and pass runIf that result plus a
 * FieldValidationCheck built from the field's current input; every other mode defers to
 * RegistrationPresenter.
 */
package app.lambda

import app.navigation.RegistrationPresenter
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import errormessage.ZalreZoMapper
import registration2.RegistrationContext
import conditional.runIf

public class RegistrationFieldValidator(
    val errorMapper: ZalreZoMapper,
    public val mode: Int,
) : RegistrationPresenter(errorMapper) {

    public override fun createValidationData(
        inputType: RegistrationInputType,
        data: RegistrationContext,
    ): ValidateRegistrationData? =
        when (mode) {
            // The check is built before runIf is called, even when inputType is outside the list,
            // and the cast throws if the stored input is neither null nor a CharSequence.
            0 -> {
                runIf(inputType in listOf(
                    RegistrationInputType.EMAIL,
                    RegistrationInputType.USERNAME,
                    RegistrationInputType.PASSWORD,
                    RegistrationInputType.FIRST_NAME,
                    RegistrationInputType.LAST_NAME,
                    RegistrationInputType.PHONE
                ), FieldValidationCheck(data.inputState.inputs[inputType] as CharSequence?, data, inputType, 0))
            }
            // Only this mode lists JMBG, and it passes variant 1 to the check.
            3 -> {
                runIf(inputType in listOf(
                    RegistrationInputType.EMAIL,
                    RegistrationInputType.USERNAME,
                    RegistrationInputType.PASSWORD,
                    RegistrationInputType.FIRST_NAME,
                    RegistrationInputType.LAST_NAME,
                    RegistrationInputType.JMBG,
                    RegistrationInputType.PHONE
                ), FieldValidationCheck(data.inputState.inputs[inputType] as CharSequence?, data, inputType, 1))
            }
            // Same field list as mode 0, but with variant 2.
            4 -> {
                runIf(inputType in listOf(
                    RegistrationInputType.EMAIL,
                    RegistrationInputType.USERNAME,
                    RegistrationInputType.PASSWORD,
                    RegistrationInputType.FIRST_NAME,
                    RegistrationInputType.LAST_NAME,
                    RegistrationInputType.PHONE
                ), FieldValidationCheck(data.inputState.inputs[inputType] as CharSequence?, data, inputType, 2))
            }
            else -> {
                // Any mode other than 0, 3 or 4, such as 1, 2 or 5, falls through here.
                super.createValidationData(inputType, data)
            }
        }
}

/*
 * Turns what the registration form holds into the API's request objects, reading every typed field
 * through getTrimmedValue. Single-field validation first tries the shared account-field mapping at
 * the bottom and falls back to phone. The full registration request merges typed inputs with
 * values the form state already holds. mapToUserRegistrationData only unpacks the account config
 * and both links from the RegistrationContext before delegating to createRegistrationData.
 */
package app.navigation

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.link.DynamicLink
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import errormessage.ZalreZoMapper
import registration2.RegistrationContext
import registrationinput.getTrimmedValue

/**
 * Maps the registration form to the API's requests: the one-field validation request and the
 * registration itself. Markets override createValidationData for the fields they check.
 */
open class RegistrationPresenter(errorMapper: ZalreZoMapper) {

    /** Validation request carrying only the field that was typed in. */
    open fun createValidationData(inputType: RegistrationInputType, data: RegistrationContext): ValidateRegistrationData? {
        // A field with no trimmed value in the inputs produces no validation request at all.
        val value = data.inputState.inputs.getTrimmedValue(inputType) ?: return null
        return accountFieldData(inputType, value)
            ?: if (inputType == RegistrationInputType.PHONE) ValidateRegistrationData(phone = value) else null
    }

    /**
     * State values take priority over typed text: state.city wins over the CITY input, and
     * state.phone is used unless it is blank. The phone prefix is parsed to a Long, so a
     * non-numeric prefix is sent as null. The date of birth is formatted with the pattern
     * "yyyy-MM-dd", and a blank coupon is sent as null rather than as an empty string. The two
     * links go through unchanged, the invite link as the secondary one.
     */
    fun createRegistrationData(
        type: RegistrationButtonType,
        state: RegistrationState,
        inputs: Map<RegistrationInputType, CharSequence>,
        accountConfig: UserFeatureAccountConfig,
        dynamicLink: DynamicLink?,
        inviteLink: DynamicLink?,
    ): UserRegistrationData = UserRegistrationData(
        username = inputs.getTrimmedValue(RegistrationInputType.USERNAME),
        email = inputs.getTrimmedValue(RegistrationInputType.EMAIL),
        password = inputs.getTrimmedValue(RegistrationInputType.PASSWORD),
        firstName = inputs.getTrimmedValue(RegistrationInputType.FIRST_NAME),
        lastName = inputs.getTrimmedValue(RegistrationInputType.LAST_NAME),
        jmbg = inputs.getTrimmedValue(RegistrationInputType.JMBG),
        cnp = inputs.getTrimmedValue(RegistrationInputType.CNP),
        countryCode = state.countryOfResidenceCode,
        city = state.city ?: inputs.getTrimmedValue(RegistrationInputType.CITY),
        zipCode = inputs.getTrimmedValue(RegistrationInputType.ZIP_CODE),
        address = inputs.getTrimmedValue(RegistrationInputType.ADDRESS),
        phone = state.phone.takeIf { it.isNotBlank() } ?: inputs.getTrimmedValue(RegistrationInputType.PHONE),
        phonePrefix = state.phonePrefix?.toLongOrNull(),
        dateOfBirth = state.dateOfBirth?.toString("yyyy-MM-dd"),
        termsAccepted = state.isTermsAccepted,
        privacyAccepted = state.isPrivacyAccepted,
        isPep = state.isPepAccepted,
        marketingAccepted = state.isMarketingPreferencesAccepted,
        coupon = inputs.getTrimmedValue(RegistrationInputType.COUPON)?.takeIf { it.isNotBlank() },
        dynamicLink = dynamicLink,
        secondaryDynamicLink = inviteLink,
    )

    /** Validation request for the first step's account fields, as typed. */
    fun mapToBasicUserRegistrationData(
        type: RegistrationButtonType,
        inputs: Map<RegistrationInputType, CharSequence>,
    ): ValidateRegistrationData = ValidateRegistrationData(
        login = inputs.getTrimmedValue(RegistrationInputType.USERNAME),
        email = inputs.getTrimmedValue(RegistrationInputType.EMAIL),
        password = inputs.getTrimmedValue(RegistrationInputType.PASSWORD),
        firstName = inputs.getTrimmedValue(RegistrationInputType.FIRST_NAME),
        lastName = inputs.getTrimmedValue(RegistrationInputType.LAST_NAME),
        phone = inputs.getTrimmedValue(RegistrationInputType.PHONE),
    )

    /** The whole registration request, with the links the registration context holds. */
    fun mapToUserRegistrationData(
        type: RegistrationButtonType,
        state: RegistrationState,
        inputs: Map<RegistrationInputType, CharSequence>,
        context: RegistrationContext,
    ): UserRegistrationData =
        createRegistrationData(type, state, inputs, context.accountConfig, context.dynamicLink, context.inviteLink)
}

/** Validation request for the account fields every market checks alike; null for the others. */
fun accountFieldData(inputType: RegistrationInputType, value: String?): ValidateRegistrationData? = when (inputType) {
    // Each account type fills only its matching request field, with USERNAME sent as login; the
    // value may be null.
    RegistrationInputType.USERNAME -> ValidateRegistrationData(login = value)
    RegistrationInputType.EMAIL -> ValidateRegistrationData(email = value)
    RegistrationInputType.PASSWORD -> ValidateRegistrationData(password = value)
    RegistrationInputType.FIRST_NAME -> ValidateRegistrationData(firstName = value)
    RegistrationInputType.LAST_NAME -> ValidateRegistrationData(lastName = value)
    else -> null
}

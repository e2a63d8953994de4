/*
 * Validates registration fields and decides whether each step's submit button is enabled, with
 * every rule picked by the integer variant. The constructor fills the shared length-range map, and
 * the phone, place-of-birth and profession checks read it. validateField returns a per-field state
 * and message, or null where this class adds no rule. isButtonEnabled builds the list of required
 * fields for a step, runs each through the inherited validateInput and buildPickerState, and
 * combines the results with the consent flags in the registration state. Two national number
 * checks are included: a 13-digit JMBG check and an 11-digit check with mod-97 control digits.
 */
package app.lambda

import android.text.SpannableStringBuilder
import app.network2.BaseRegistrationPresenter
import app.util.CommonUtils
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationInputTypeDataState
import com.norrivia.user.feature.registration.common.models.RegistrationPickerType
import com.norrivia.user.feature.registration.serbia.JmbgResultType
import localization.holder.PasswordStrengthManager
import localization3.TextFormatter
import org.joda.time.DateTime
import org.joda.time.Years
import registration2.RegistrationContext
import registrationmode.isItemPickerMode
import registrationmode.isPeselMode
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Character set, length ranges and rules are chosen by variant. The constructor branches on 1, 2
 * and anything else, while the validation methods branch on 1, 0, 3 and 4 (Poland and Romania: the base
 * checks only) and anything else, so variants 0, 3 and 4 get their ranges from the constructor's fallback branch.
 */
class RegistrationInputValidator(
    localizationManager: TextFormatter,
    passwordStrengthManager: PasswordStrengthManager,
    private val variant: Int
) : BaseRegistrationPresenter(localizationManager, passwordStrengthManager) {
    /**
     * Fixed once in the constructor for the variant and returned by getAllowedCharacters.
     */
    private val allowedCharacters: String
    /**
     * The same map object as the inherited tertiary, cast rather than copied, so entries added
     * here are also seen through tertiary.
     */
    private val lengthRanges: HashMap<RegistrationInputType, IntRange>

    init {
        // putAll below overwrites keys already in the inherited map and leaves any other keys in
        // place.
        lengthRanges = tertiary as HashMap<RegistrationInputType, IntRange>
        when (variant) {
            // Variant 1 allows usernames of up to 30 characters, where the other branches allow
            // 20.
            1 -> {
                allowedCharacters = "šđčćž"
                lengthRanges.putAll(
                    arrayOf(
                        RegistrationInputType.USERNAME to 6..30,
                        RegistrationInputType.FIRST_NAME to 2..30,
                        RegistrationInputType.LAST_NAME to 2..30,
                        RegistrationInputType.ADDRESS to 5..80,
                        RegistrationInputType.PHONE to 9..16
                    )
                )
            }
            2 -> {
                allowedCharacters = "çáéíóúâêôãõàòèìù"
                lengthRanges.putAll(
                    arrayOf(
                        RegistrationInputType.USERNAME to 6..20,
                        RegistrationInputType.FIRST_NAME to 2..30,
                        RegistrationInputType.LAST_NAME to 2..30,
                        RegistrationInputType.ADDRESS to 5..80,
                        RegistrationInputType.PHONE to 9..16
                    )
                )
            }
            else -> {
                // Only this branch adds PLACE_OF_BIRTH and PROFESSION ranges. Variant 0 falls
                // here, and its validateField reads both with !!.
                allowedCharacters = "àâäáèéêëîïíìôóöòœùûúüÿýç"
                lengthRanges.putAll(
                    arrayOf(
                        RegistrationInputType.USERNAME to 6..20,
                        RegistrationInputType.FIRST_NAME to 2..30,
                        RegistrationInputType.LAST_NAME to 2..30,
                        RegistrationInputType.ADDRESS to 5..80,
                        RegistrationInputType.PHONE to 9..16,
                        RegistrationInputType.PLACE_OF_BIRTH to 3..90,
                        RegistrationInputType.PROFESSION to 3..50,
                    )
                )
            }
        }
    }

    override fun getAllowedCharacters() = allowedCharacters

    /**
     * Returns the live mutable map, not a copy, so changes made by a caller affect later length
     * checks.
     */
    fun getRangeMap() = lengthRanges

    /**
     * Returns 0.0 for every button and context.
     */
    override fun getButtonOpacity(buttonType: RegistrationButtonType, context: RegistrationContext) = 0.0

    /**
     * Any button a variant does not list gives false. Variant 1 handles only the first step.
     */
    override fun isButtonEnabled(buttonType: RegistrationButtonType, context: RegistrationContext) = when (variant) {
        1 -> when (buttonType) {
            RegistrationButtonType.SUBMIT_FIRST_STEP -> {
                val required = listOf(
                    RegistrationInputType.EMAIL,
                    RegistrationInputType.USERNAME,
                    RegistrationInputType.PASSWORD,
                    RegistrationInputType.FIRST_NAME,
                    RegistrationInputType.LAST_NAME,
                    RegistrationInputType.JMBG,
                    RegistrationInputType.ADDRESS,
                    RegistrationInputType.CITY,
                    RegistrationInputType.PHONE
                )
                // map runs validateInput on all nine fields before all checks them. A null result
                // has no inputState, so it counts as not valid. Terms acceptance is checked last.
                required.map { validateInput(it, context) }.all { it?.inputState == BaseNorriviaTextInputView.State.VALID } && context.state.isTermsAccepted
            }
            else -> false
        }
        0 -> when (buttonType) {
            RegistrationButtonType.SUBMIT_FIRST_STEP -> {
                val requiredInputs = mutableListOf<RegistrationInputType>()
                val requiredPickers = mutableListOf<RegistrationPickerType>()
                val state = context.state
                // Without a verified identity provider result, every personal field and picker is
                // required. With it, only account fields and profession are.
                if (state.identityProviderResult == null) {
                    requiredInputs.addAll(
                        listOf(
                            RegistrationInputType.EMAIL,
                            RegistrationInputType.USERNAME,
                            RegistrationInputType.PASSWORD,
                            RegistrationInputType.FIRST_NAME,
                            RegistrationInputType.LAST_NAME,
                            RegistrationInputType.ADDRESS,
                            RegistrationInputType.CITY,
                            RegistrationInputType.ZIP_CODE,
                            RegistrationInputType.DOCUMENT_NUMBER,
                            RegistrationInputType.PLACE_OF_BIRTH,
                            RegistrationInputType.PROFESSION,
                        )
                    )
                    requiredPickers.addAll(
                        listOf(
                            RegistrationPickerType.COUNTRY_OF_RESIDENCE,
                            RegistrationPickerType.NATIONALITY,
                            RegistrationPickerType.DATE_OF_BIRTH,
                        )
                    )
                } else {
                    requiredInputs.addAll(
                        listOf(
                            RegistrationInputType.EMAIL,
                            RegistrationInputType.USERNAME,
                            RegistrationInputType.PASSWORD,
                            RegistrationInputType.PROFESSION,
                        )
                    )
                }
                val inputs = requiredInputs.map { validateInput(it, context) }
                // The list is never empty here, so every result must be VALID. A null
                // validateInput result fails.
                val inputValid = requiredInputs.isEmpty() || inputs.isNotEmpty() && inputs.all { it?.inputState == BaseNorriviaTextInputView.State.VALID }
                // Pickers are checked against the inner state object rather than the whole
                // context.
                val pickers = requiredPickers.map { buildPickerState(it, state) }
                // As with the inputs, a null picker state fails the check.
                val pickerValid = requiredPickers.isEmpty() || pickers.isNotEmpty() && pickers.all { it?.state == BaseNorriviaTextInputView.State.VALID }
                inputValid && pickerValid && state.isTermsAccepted
            }
            else -> false
        }
        // Poland (3) and Romania (4): the account fields, then the personal details the second step shows
        // (Poland's in its mode: PESEL, or passport, birth date and address). Fields with no rule of their own
        // need only be filled in.
        3, 4 -> {
            val state = context.state
            val config = context.accountConfig
            val (requiredInputs, requiredPickers) = when (buttonType) {
                // The first step needs only the three account fields and no pickers.
                RegistrationButtonType.SUBMIT_FIRST_STEP -> listOf(RegistrationInputType.USERNAME, RegistrationInputType.EMAIL, RegistrationInputType.PASSWORD) to emptyList()
                RegistrationButtonType.SUBMIT_SECOND_STEP -> if (variant == 4) {
                    // Romania needs CNP and a city picker. Poland then chooses between PESEL and
                    // passport details by its mode.
                    listOf(RegistrationInputType.FIRST_NAME, RegistrationInputType.LAST_NAME, RegistrationInputType.CNP, RegistrationInputType.ADDRESS,
                        RegistrationInputType.PHONE) to listOf(RegistrationPickerType.CITY_PICKER)
                } else if (state.isPeselMode(config)) {
                    listOf(RegistrationInputType.FIRST_NAME, RegistrationInputType.LAST_NAME, RegistrationInputType.PESEL) to
                        listOf(RegistrationPickerType.NATIONALITY, RegistrationPickerType.COUNTRY_OF_RESIDENCE)
                } else {
                    // listOfNotNull keeps exactly one of CITY and CITY_PICKER. In item picker mode
                    // CITY is dropped and CITY_PICKER is required, and otherwise the reverse.
                    listOfNotNull(RegistrationInputType.FIRST_NAME, RegistrationInputType.LAST_NAME, RegistrationInputType.PASSPORT,
                        RegistrationInputType.CITY.takeUnless { state.isItemPickerMode(config) }, RegistrationInputType.ZIP_CODE, RegistrationInputType.ADDRESS) to
                        listOfNotNull(RegistrationPickerType.NATIONALITY, RegistrationPickerType.DATE_OF_BIRTH, RegistrationPickerType.COUNTRY_OF_RESIDENCE,
                            RegistrationPickerType.CITY_PICKER.takeIf { state.isItemPickerMode(config) })
                }
                else -> return false
            }
            // Each input needs non-blank text, and its validateInput result must not be ERROR, so
            // a NONE or null result passes once the field is filled. Pickers must be VALID. The
            // first step needs no consent. The second needs terms, and variant 4 also needs
            // privacy, so variant 3 with terms accepted but privacy not still passes.
            requiredInputs.all { !context.inputState.inputs[it].isNullOrBlank() && validateInput(it, context)?.inputState != BaseNorriviaTextInputView.State.ERROR } &&
                requiredPickers.all { buildPickerState(it, state)?.state == BaseNorriviaTextInputView.State.VALID } &&
                (buttonType == RegistrationButtonType.SUBMIT_FIRST_STEP || state.isTermsAccepted && (variant == 3 || state.isPrivacyAccepted))
        }
        else -> when (buttonType) {
            // Fallback first step: the document number and the date-of-birth picker must both be
            // VALID. Terms are not checked until the third step.
            RegistrationButtonType.SUBMIT_FIRST_STEP -> listOf(
                RegistrationInputType.DOCUMENT_NUMBER
            ).map { validateInput(it, context) }.let {
                it.isNotEmpty() && it.all { dataState -> dataState?.inputState == BaseNorriviaTextInputView.State.VALID }
            } && listOf(
                RegistrationPickerType.DATE_OF_BIRTH
            ).map { buildPickerState(it, context.state) }.let {
                it.isNotEmpty() && it.all { dataState -> dataState?.state == BaseNorriviaTextInputView.State.VALID }
            }

            RegistrationButtonType.SUBMIT_SECOND_STEP -> {
                // arrayListOf gives a mutable list, so the name fields can be appended below.
                val requiredInputs = arrayListOf(
                    RegistrationInputType.ADDRESS,
                    RegistrationInputType.CITY,
                    RegistrationInputType.ZIP_CODE,
                    RegistrationInputType.PHONE
                )
                // First and last name are required here only when no identity provider result
                // supplied them.
                if (context.state.identityProviderResult == null) {
                    requiredInputs.addAll(listOf(RegistrationInputType.FIRST_NAME, RegistrationInputType.LAST_NAME))
                }
                val requiredPickers = listOf(
                    RegistrationPickerType.COUNTRY_OF_RESIDENCE
                )
                val inputStates = requiredInputs.map { validateInput(it, context) }
                // A null result fails, like any state other than VALID.
                val inputValid = inputStates.isNotEmpty() && inputStates.all { it?.inputState == BaseNorriviaTextInputView.State.VALID }
                val pickerStates = requiredPickers.map { buildPickerState(it, context.state) }
                val pickerValid = pickerStates.isNotEmpty() && pickerStates.all { it?.state == BaseNorriviaTextInputView.State.VALID }
                inputValid && pickerValid
            }

            // The third step checks the account fields and, only here in this branch, terms
            // acceptance.
            RegistrationButtonType.SUBMIT_THIRD_STEP -> {
                val requiredInputs = listOf(
                    RegistrationInputType.EMAIL,
                    RegistrationInputType.USERNAME,
                    RegistrationInputType.PASSWORD
                )
                val inputStates = requiredInputs.map { validateInput(it, context) }
                inputStates.isNotEmpty() && inputStates.all { it?.inputState == BaseNorriviaTextInputView.State.VALID } && context.state.isTermsAccepted
            }
            else -> false
        }
    }

    /**
     * Returns a state and error message for the field types each variant handles, and null for
     * every other type.
     */
    override fun validateField(
        inputType: RegistrationInputType,
        text: CharSequence,
        editedText: CharSequence?,
        state: RegistrationContext
    ): RegistrationInputTypeDataState? {
        return when (variant) {
            // Variants 3 and 4 add no field rules of their own.
            3, 4 -> null
            1 -> {
                // Starts as NONE. A failing check switches it to ERROR, and the last line turns a
                // missing error into VALID.
                var inputState = BaseNorriviaTextInputView.State.NONE
                val error: SpannableStringBuilder? = when (inputType) {
                    RegistrationInputType.JMBG -> {
                        val trimmed = text.trim()
                        val value = trimmed.toString()
                        val formatter = localizationManager as TextFormatter
                        val jmbgError = when (value.getJmbgResultType()) {
                            JmbgResultType.INCORRECT_LENGTH -> {
                                // The length check runs on the trimmed text. The state becomes
                                // ERROR only when validateLength actually returns a message.
                                validateLength(13, localize(inputType.hint), trimmed)?.also { inputState = BaseNorriviaTextInputView.State.ERROR }
                            }
                            JmbgResultType.TOO_YOUNG -> {
                                inputState = BaseNorriviaTextInputView.State.ERROR
                                // The 18 in the message matches the age limit in
                                // getJmbgResultType.
                                formatter.formatSpannable("input_error_user_too_young", 18)
                            }
                            JmbgResultType.VALID -> {
                                inputState = BaseNorriviaTextInputView.State.VALID
                                null
                            }
                            JmbgResultType.INVALID -> {
                                inputState = BaseNorriviaTextInputView.State.ERROR
                                formatter.formatSpannable("input_error_invalid", localize(inputType.hint))
                            }
                            JmbgResultType.TOO_OLD -> {
                                inputState = BaseNorriviaTextInputView.State.ERROR
                                localize("label_generic_contact_support_error")
                            }
                        }
                        // Returns directly, so the state set by each JMBG case is kept as is
                        // rather than recomputed by the last line.
                        return RegistrationInputTypeDataState(inputState, jmbgError)
                    }

                    RegistrationInputType.CITY -> {
                        // Any message from validateDigitsOnly marks the city as ERROR. No message
                        // means VALID at the end.
                        validateDigitsOnly(text.trim())?.also { inputState = BaseNorriviaTextInputView.State.ERROR }
                    }

                    RegistrationInputType.PHONE -> {
                        // A null prefix counts as empty. The prefix and trimmed text are checked
                        // together, so a 3-character prefix and 5 typed characters give 8, which
                        // is below 9 and fails the PHONE range.
                        val phoneNumber = "${state.state.phonePrefix ?: ""}${text.trim()}"
                        // PHONE is in every constructor branch, so !! always finds a range here.
                        val range = lengthRanges[inputType]!!
                        validateLengthRange(localize(inputType.hint), phoneNumber, range.first, range.last)?.also { inputState = BaseNorriviaTextInputView.State.ERROR }
                    }

                    else -> return null
                }
                // No error means VALID even though inputState is still NONE. An error keeps the
                // ERROR set by also.
                RegistrationInputTypeDataState(if (error == null) BaseNorriviaTextInputView.State.VALID else inputState, error)
            }
            0 -> {
                var inputState = BaseNorriviaTextInputView.State.NONE
                val formatter = localizationManager as TextFormatter
                val error: SpannableStringBuilder? = when (inputType) {
                    // Phone always returns NONE with no message in variant 0, so it is never
                    // marked VALID or ERROR here.
                    RegistrationInputType.PHONE -> return RegistrationInputTypeDataState(inputState, null)

                    RegistrationInputType.CITY -> {
                        validateDigitsOnly(text.trim())?.also { inputState = BaseNorriviaTextInputView.State.ERROR }
                    }

                    RegistrationInputType.DOCUMENT_NUMBER -> {
                        val value = text.trim().toString()
                        // A value that is only the underscore mask returns NONE without a message,
                        // so an untouched field shows no error.
                        if (value == "##.##.##-###.##".replace("#", "_")) return RegistrationInputTypeDataState(inputState, null)
                        val hint = localize(inputType.hint)
                        val digits = value.filter { it.isDigit() }
                        // Length is counted on digits only, so separators do not count:
                        // "85.07.30-033.28" has 11 digits.
                        var documentError = validateLength(11, hint, digits)
                        // With 11 digits present, the whole formatted value must match the
                        // pattern, with month 01-12, day 01-31 and last pair 01-97.
                        // isValidNationalNumber must also accept the digits. Otherwise the generic
                        // invalid message is used.
                        if (documentError != null) {
                            inputState = BaseNorriviaTextInputView.State.ERROR
                        } else if (
                            Pattern.compile("\\b[0-9]{2}\\.?(?:0[1-9]|1[0-2])\\.?(?:0[1-9]|[12][0-9]|3[01])[ -]?[0-9]{3}[ .]?(?:0[1-9]|[1-8][0-9]|9[0-7])\\b")
                                .matcher(value).matches() && isValidNationalNumber(digits)
                        ) {
                            inputState = BaseNorriviaTextInputView.State.VALID
                        } else {
                            inputState = BaseNorriviaTextInputView.State.ERROR
                            documentError = formatter.formatSpannable("input_error_invalid", hint)
                        }
                        return RegistrationInputTypeDataState(inputState, documentError)
                    }

                    // Both ranges come from the constructor's fallback branch: 3..90 for place of
                    // birth and 3..50 for profession, counted on the trimmed text.
                    RegistrationInputType.PLACE_OF_BIRTH, RegistrationInputType.PROFESSION -> {
                        val range = lengthRanges[inputType]!!
                        validateLengthRange(localize(inputType.hint), text.trim(), range.first, range.last)?.also { inputState = BaseNorriviaTextInputView.State.ERROR }
                    }

                    RegistrationInputType.ZIP_CODE -> {
                        // Parsed as a number, so "0123" becomes 123 and fails, "12a4" gives null
                        // and fails, and "2000" passes.
                        val postalCode = text.trim().toString().toIntOrNull()
                        return if (postalCode != null && postalCode in 1000..9999) {
                            RegistrationInputTypeDataState(BaseNorriviaTextInputView.State.VALID, null)
                        } else {
                            RegistrationInputTypeDataState(BaseNorriviaTextInputView.State.ERROR, formatter.formatSpannable("input_error_postal_code"))
                        }
                    }

                    else -> return null
                }
                RegistrationInputTypeDataState(if (error == null) BaseNorriviaTextInputView.State.VALID else inputState, error)
            }
            else -> {
                var inputState = BaseNorriviaTextInputView.State.NONE
                val formatter = localizationManager as TextFormatter
                val error: SpannableStringBuilder? = when (inputType) {
                    RegistrationInputType.DOCUMENT_NUMBER -> {
                        val trimmed = text.trim()
                        val value = trimmed.toString()
                        // The underscore-only mask returns NONE with no message. Any other value
                        // is checked.
                        if (value == "###.###.###-##".replace("#", "_")) return RegistrationInputTypeDataState(inputState, null)
                        // Starts as ERROR with the invalid message. Only a true result from
                        // isValidPersonalId clears both.
                        inputState = BaseNorriviaTextInputView.State.ERROR
                        var documentError: SpannableStringBuilder? = formatter.formatSpannable("input_error_invalid", localize("register_hint_cpf"))
                        try {
                            if (CommonUtils.isValidPersonalId(value)) {
                                inputState = BaseNorriviaTextInputView.State.VALID
                                documentError = null
                            }
                        } catch (e: Throwable) {
                            // A failed check keeps the error state
                        }
                        return RegistrationInputTypeDataState(inputState, documentError)
                    }

                    RegistrationInputType.ZIP_CODE -> {
                        val zipCode = text.trim()
                        val value = zipCode.toString()
                        // The underscore-only mask returns NONE with no message.
                        if (value == "#####-###".replace("#", "_")) return RegistrationInputTypeDataState(inputState, null)
                        // The whole value must be five digits, a hyphen and three digits, so
                        // "12345-678" passes and "12345678" fails.
                        if (!Pattern.compile("^\\d{5}-\\d{3}$").matcher(value).matches()) {
                            inputState = BaseNorriviaTextInputView.State.ERROR
                            // This message becomes the value of error, and the last line keeps the
                            // ERROR state with it.
                            formatter.formatSpannable("input_error_invalid", localize(RegistrationInputType.ZIP_CODE.hint))
                        } else {
                            return RegistrationInputTypeDataState(BaseNorriviaTextInputView.State.VALID, null)
                        }
                    }

                    RegistrationInputType.PHONE -> {
                        val phoneNumber = "${state.state.phonePrefix ?: ""}${text.trim()}"
                        val range = lengthRanges[inputType]!!
                        validateLengthRange(localize(inputType.hint), phoneNumber, range.first, range.last)?.also { inputState = BaseNorriviaTextInputView.State.ERROR }
                    }

                    // Same city rule as in variants 1 and 0.
                    RegistrationInputType.CITY -> {
                        validateDigitsOnly(text.trim())?.also { inputState = BaseNorriviaTextInputView.State.ERROR }
                    }

                    else -> return null
                }
                RegistrationInputTypeDataState(if (error == null) BaseNorriviaTextInputView.State.VALID else inputState, error)
            }
        }
    }

    // Checks the length, birth date, age, region code and control digit of a JMBG number
    private fun String.getJmbgResultType(): JmbgResultType {
        // The caller passes trimmed text, so surrounding spaces do not count toward the 13.
        if (length != 13) return JmbgResultType.INCORRECT_LENGTH
        // Non-digits or an impossible date, such as day 31 in month 02, make the block fail and
        // return INVALID.
        val birthDate = runCatching {
            val day = substring(0, 2).toInt()
            val month = substring(2, 4).toInt()
            val year = substring(4, 7).toInt()
            // Three-digit years from 850 to 999 get 1000 added, and all others get 2000: 985 gives
            // 1985, while 005 gives 2005.
            val century = if (year in 850..999) 1000 else 2000
            DateTime(year + century, month, day, 0, 0)
        }.getOrNull() ?: return JmbgResultType.INVALID
        // A birth date after today gives a negative age, which is rejected as too young.
        val age = Years.yearsBetween(birthDate, DateTime()).years
        // Years.yearsBetween counts full years only, so someone turning 18 tomorrow is still 17
        // and TOO_YOUNG.
        if (age < 18) return JmbgResultType.TOO_YOUNG
        if (age > 99) return JmbgResultType.TOO_OLD
        // The ninth and tenth characters form the region. The listed values are rejected as
        // INVALID.
        val region = substring(7, 9).toInt()
        if (region == 20 || region == 40 || region in 51..59 || region == 90) return JmbgResultType.INVALID
        fun digitAt(index: Int) = substring(index, index + 1).toInt()
        // Each of the first six digits is paired with the digit six places later, and the pairs
        // are weighted from 7 down to 2.
        val weightedSum = (digitAt(6) + digitAt(0)) * 7 +
            (digitAt(7) + digitAt(1)) * 6 +
            (digitAt(8) + digitAt(2)) * 5 +
            (digitAt(9) + digitAt(3)) * 4 +
            (digitAt(10) + digitAt(4)) * 3 +
            (digitAt(11) + digitAt(5)) * 2
        // A sum with remainder 4 gives 7. Remainders 0 and 1 give 11 and 10, which become 0.
        val remainder = 11 - weightedSum % 11
        val controlDigit = if (remainder > 9) 0 else remainder
        return if (digitAt(12) != controlDigit) JmbgResultType.INVALID else JmbgResultType.VALID
    }

    /**
     * Kept in the companion so the check can be called without a validator instance.
     */
    companion object {
        // Checks the date parts and the mod-97 control digits of the number
        fun isValidNationalNumber(digits: String): Boolean {
            return try {
                // The last two of the 11 digits hold the control value. Shorter input throws
                // inside the try and gives false.
                val controlValue = digits.subSequence(9, 11).toString().toLong()
                val year = digits.subSequence(0, 2).toString().toInt()
                var month = digits.subSequence(2, 4).toString().toInt()
                val day = digits.subSequence(4, 6).toString().toInt()
                // Months above 40 have 40 taken off and months above 20 have 20 taken off, so 47
                // and 27 both check as 7.
                month = if (month > 40) {
                    month - 40
                } else if (month > 20) {
                    month - 20
                } else {
                    month
                }
                if (year < 0 || month !in 1..12 || day !in 1..31) return false
                val personalIdNumber = digits.subSequence(0, 9).toString()
                // When the two-digit year is below the current year's last two digits, "2" is put
                // in front before the mod-97 step. For example, with year 85 kept as is, 850730033
                // % 97 is 69, so the control must be 28.
                val checkedNumber = if (year < DateTime().year % 100) "2" + personalIdNumber else personalIdNumber
                val controlLong = 97L - checkedNumber.toLong() % 97L
                controlLong == controlValue
            } catch (e: Throwable) {
                false
            }
        }
    }
}

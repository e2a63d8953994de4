package registration.presentation

import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.ui.ButtonUiState
import com.bumptech.glide.SharedUtils
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.link.DynamicLink
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.feature.registration.common.models.RegistrationTextCheckboxType
import com.norrivia.user.feature.registration.common.models.ResendEmailButtonState
import errorhandling.mapRegistrationErrorMessage
import errormessage.ZalreZoMapper
import extensions.hint
import extensions.runConditionally
import geolocation.GeolocationException
import localization3.TextFormatter
import registration2.ButtonState
import registration2.CouponState
import registration2.EmailActivationState
import registration2.FormState
import registration2.InputState
import registration2.PasswordState
import registration2.PickerItemData
import registration2.PlaceholderState
import registration2.RegistrationHeaderState
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import registration2.RegistrationTextCheckboxTypeData
import registration2.RegistrationUiState
import resources.AppResourceProvider
import app.text.spans.SpannablePart
import validation.RegistrationFormValidator
import java.util.Locale

/**
 * Base class for all registration mappers.
 * Every implemented mapper needs to override the [buildFormState] in order to define all fields and field types for the current step.
 * While implementing the [buildFormState], the mapper can use the implemented functions [createInputState],
 * [createPickerState], [createButtonState] and [createCouponState] so it creates correctly the currently necessary data for the UI.
 */
abstract class RegistrationMapper(
    private val localizationManager: TextFormatter,
    private val validator: RegistrationFormValidator,
    private val resProvider: AppResourceProvider,
    private val zalreZoMapper: ZalreZoMapper
) {

    /**
     * This flag is per mapper instance and nothing shown resets it. Only the first non-blank promo
     * code is ever returned.
     */
    private var promoCodeApplied = false

    /** Build all the fields and field types that needs to be rendered on the current registration step */
    abstract fun buildFormState(state: RegistrationInputState): FormState

    /**
     * Creates a clickable text span.
     *
     * @param text The text to be displayed as the clickable part.
     * @param clickedType The enum value representing the type of click.
     * @return A [SpannablePart] with the formed clickable text.
     */
    fun createClickableSpan(text: String, clickedType: RegistrationSpannableClickType): SpannablePart {
        return SpannablePart(
            text = formatSpannable(text),
            typeface = resProvider.getBoldTypeface(),
            textColor = resProvider.getColor(2130970930),
            linkSpanType = clickedType.toString()
        )
    }

    /**
     * Extracts and applies a promo code from the provided dynamic link if not already applied.
     *
     * @param link The [DynamicLink] instance from which the promo code is extracted.
     * @return The promo code if it is present and not already applied; otherwise, it returns `null`.
     */
    fun extractPromoCode(link: DynamicLink): String? {
        // If the promo code has already been applied, return null
        if (promoCodeApplied) return null
        // A missing or blank code leaves the flag false, so a later link can still supply a code.
        return link.promoCode
            // Take the promo code if it is not blank which means it is not empty or white-space
            ?.takeUnless { it.isBlank() }
            // Apply the promo code
            ?.also { promoCodeApplied = true }
    }

    fun formatSpannable(key: String): SpannableStringBuilder = localizationManager.formatSpannable(key)

    fun createPlaceholder(): PlaceholderState = PlaceholderState(
        text = SpannableStringBuilder(""),
        textColor = 2130970942,
        horizontalPadding = 2131166180,
        emptySpaceHeight = 2131166145,
        showPopUp = 2130970664
    )

    /**
     * The hint falls back to the type's own hint key. The field is disabled while the step is
     * loading, and the error comes from the validator on every build.
     */
    fun createInputState(
        inputType: RegistrationInputType,
        inputState: RegistrationInputState,
        hint: String? = null,
        initialValue: String? = null
    ): InputState = InputState(
        type = inputType,
        hint = formatSpannable(hint ?: inputType.hint),
        isEnabled = !inputState.step.isLoading,
        // Android InputType flags for the keyboard of the field
        inputType = when (inputType) {
            // 524289 is text with no suggestions, 33 is email text, 129 is password text, 97 is
            // person-name text, 113 is postal-address text and 4098 is signed number. Other types,
            // such as COUPON, get null.
            RegistrationInputType.USERNAME -> 524289
            RegistrationInputType.EMAIL -> 33
            RegistrationInputType.PASSWORD -> 129
            RegistrationInputType.FIRST_NAME,
            RegistrationInputType.LAST_NAME -> 97
            RegistrationInputType.CNP,
            RegistrationInputType.PESEL,
            RegistrationInputType.IBAN,
            RegistrationInputType.JMBG,
            RegistrationInputType.DOCUMENT_NUMBER -> 4098
            RegistrationInputType.ADDRESS -> 113
            RegistrationInputType.PHONE -> 4098
            else -> null
        },
        initialValue = initialValue,
        error = validator.validateInput(inputType, inputState)
    )

    fun createFormState(inputState: RegistrationInputState): RegistrationUiState {
        return runConditionally(false) { RegistrationUiState(buildFormState(inputState)) }
    }

    fun createRangeState(state: RegistrationInputState): RegistrationHeaderState {
        // Each pair holds two header values. The first step has one pair and later steps have two.
        // The opacity is truncated by toInt, so 99.9 becomes 99.
        val range = when (state.step.type) {
            RegistrationStepType.FIRST_STEP_FORM -> listOf(
                8 to validator.getButtonOpacity(RegistrationButtonType.SUBMIT_FIRST_STEP, state).toInt()
            )
            RegistrationStepType.SECOND_STEP_FORM -> listOf(
                0 to 100,
                8 to validator.getButtonOpacity(RegistrationButtonType.SUBMIT_SECOND_STEP, state).toInt()
            )
            // error() throws IllegalStateException, so building the header for THIRD_STEP_FORM
            // always fails.
            RegistrationStepType.THIRD_STEP_FORM -> error("Not implemented")
            RegistrationStepType.VERIFY_EMAIL_FORM -> listOf(
                0 to 100,
                0 to 100
            )
            RegistrationStepType.REGISTRATION_FINALIZED -> listOf(
                0 to 100,
                0 to 100
            )
        }
        return RegistrationHeaderState(
            ranges = range
        )
    }

    /**
     * Creates an email activation state used in the last step of registration.
     */
    fun createEmailActivationState(state: RegistrationState): EmailActivationState {
        // A verified email short-circuits to the verified layout, and none of the resend or
        // support fields below are built.
        if (state.isEmailVerified) {
            return createEmailVerifiedState()
        }

        // Despite its name, this holds the whole email address. It is substituted into the
        // description, then appended bold, and later suffix-matched against emailDomains. Any
        // address ending in a listed string shows the mailbox button.
        val domain = state.email
        return EmailActivationState(
            icon = 2130970026,
            title = formatSpannable("account.emailActivation.title"),
            description = SpannableStringBuilder(
                localizationManager.formatSpannable("account.emailActivation.sentEmailDescription", domain)
            ).apply {
                SharedUtils.appendStyledSpans(
                    this,
                    SpannablePart(
                        text = domain,
                        typeface = resProvider.getBoldTypeface(),
                        textColor = resProvider.getColor(2130970930)
                    )
                )
            },
            resendTimeoutDescription = formatSpannable("account.emailActivation.notReceived"),
            isResendEmailButtonVisible = state.emailButtonState == ResendEmailButtonState.ENABLED,
            isEmailResentDescriptionVisible = state.emailButtonState == ResendEmailButtonState.CLICKED,
            emailResentDescription = formatSpannable("account.emailActivation.emailSent"),
            isTermsAndConditionsVisible = true,
            acceptedTermsAndConditionsText = formatSpannable("account.emailActivation.checkSpam"),
            isContactSupportTextVisible = true,
            contactSupportText = SpannableStringBuilder(formatSpannable("account.emailActivation.wrongEmail"))
                .append("\n")
                .append(formatSpannable("account.emailActivation.contactSupport"))
                .apply {
                    // The contact support line follows a newline after the wrong-email text, and
                    // is then added again as a bold styled part.
                    SharedUtils.appendStyledSpans(
                        this,
                        SpannablePart(
                            text = formatSpannable("account.emailActivation.contactSupport"),
                            typeface = resProvider.getBoldTypeface(),
                            textColor = resProvider.getColor(2130970937)
                        )
                    )
                },
            isEmailMailboxButtonVisible = emailDomains.any { domain.endsWith(it) },
            checkInboxButtonState = ButtonUiState(
                text = localizationManager.formatString("account.emailActivation.checkYourInbox"),
                isLoading = state.isEmailRequestLoading
            ),
            emailTimeoutText = formatSpannable("account.emailActivation.resendTimeoutWait"),
            resendEmailButtonState = ButtonUiState(
                text = localizationManager.formatString("account.emailActivation.resendEmail"),
                isEnabled = state.emailButtonState == ResendEmailButtonState.ENABLED,
                isLoading = state.isEmailRequestLoading
            )
        )
    }

    /**
     * Creates email verified state.
     */
    private fun createEmailVerifiedState(): EmailActivationState {
        // Locale.ROOT keeps the uppercased button text independent of the device locale, which
        // matters for the Turkish dotted i.
        return EmailActivationState(
            icon = 2130969859,
            title = formatSpannable("label_register_email_verified_title"),
            description = SpannableString(formatSpannable("label_register_email_verified_description")),
            resendTimeoutDescription = "",
            isResendEmailButtonVisible = false,
            isTermsAndConditionsVisible = false,
            isContactSupportTextVisible = false,
            checkInboxButtonState = ButtonUiState(
                text = localizationManager.formatString("register_button_ok").uppercase(Locale.ROOT)
            )
        )
    }

    fun createPasswordState(inputState: RegistrationInputState): PasswordState {
        return PasswordState(
            inputType = RegistrationInputType.PASSWORD,
            hint = formatSpannable(RegistrationInputType.PASSWORD.hint),
            error = validator.validateInput(RegistrationInputType.PASSWORD, inputState),
            errors = validator.validatePassword(inputState.formData, inputState.dateOfBirth),
            isEnabled = !inputState.step.isLoading
        )
    }

    /**
     * The coupon field always uses the COUPON input type. A null buttonHint falls back to that
     * type's hint, and a null title falls back to "label_coupon_code_title".
     */
    fun createCouponState(
        state: RegistrationInputState,
        coupon: String,
        title: String? = null,
        buttonHint: String? = null,
        isInitiallyHidden: Boolean = true,
    ): CouponState = CouponState(
        label = formatSpannable(title ?: "label_coupon_code_title"),
        description = coupon,
        couponState = createInputState(
            inputType = RegistrationInputType.COUPON,
            inputState = state,
            hint = buttonHint
        ),
        isInitiallyHidden = isInitiallyHidden
    )

    fun createButtonState(
        buttonType: RegistrationButtonType,
        inputState: RegistrationInputState,
        buttonText: String,
    ): ButtonState {
        val step = inputState.step
        // All three must hold. Implicit loading disables the button, but only isLoading shows the
        // spinner.
        val enabled = !step.isLoading && validator.isButtonEnabled(buttonType, inputState) &&
            !step.isImplicitLoading
        // This is the full email input, and it is null when no email was entered.
        val emailDomain = inputState.formData.inputValues[RegistrationInputType.EMAIL]
        val isEmailInputValid = validator.validateInput(RegistrationInputType.EMAIL, inputState)?.state ==
            BaseNorriviaTextInputView.State.VALID
        // The recheck text appears only when the email field validates as VALID. Otherwise
        // asteriskText is null.
        val asteriskText = if (isEmailInputValid) {
            localizationManager.formatSpannable("account.registration.email.recheckTitle", emailDomain)
        } else null
        return ButtonState(
            type = buttonType,
            text = formatSpannable(buttonText),
            asteriskText = asteriskText,
            isEnabled = enabled,
            showLoading = step.isLoading
        )
    }

    fun createPickerState(
        pickerType: RegistrationPickerType,
        inputState: RegistrationInputState
    ): PickerItemData {
        val text = when (pickerType) {
            RegistrationPickerType.NATIONALITY -> "register_hint_nationality"
            RegistrationPickerType.COUNTRY_OF_RESIDENCE -> "register_hint_country"
            RegistrationPickerType.DATE_OF_BIRTH -> "label_profile_date_of_birth"
            RegistrationPickerType.CITY_PICKER -> "register_hint_city"
            RegistrationPickerType.DOCUMENT_TYPE -> "register_hint_document_type"
            RegistrationPickerType.FULL_NAME -> "register_hint_full_name"
        }
        return PickerItemData(
            pickerType = pickerType,
            hint = formatSpannable(text),
            description = validator.buildPickerState(pickerType, inputState.step),
            isEnabled = !inputState.step.isLoading
        )
    }

    /**
     * Precedence is a geolocation error first, then the API error mapping, then the first input
     * error in map iteration order, then "error_unknown".
     */
    fun getErrorMessage(throwable: Throwable, inputErrors: Map<RegistrationInputType, String>): CharSequence = when (throwable) {
        is GeolocationException -> formatSpannable("register_geolocation_error")
        else -> zalreZoMapper.mapRegistrationErrorMessage(throwable)
            ?: inputErrors.values.firstOrNull()
            ?: formatSpannable("error_unknown")
    }

    companion object {
        @JvmStatic
        fun createTextCheckboxState(
            type: RegistrationTextCheckboxType,
            inputState: RegistrationInputState,
            text: SpannableStringBuilder
        ): RegistrationTextCheckboxTypeData {
            // Each checkbox reads its own acceptance flag from the current step. The when covers
            // every type, so a new type must be added here.
            return RegistrationTextCheckboxTypeData(
                type = type,
                isChecked = when (type) {
                    RegistrationTextCheckboxType.TERMS -> inputState.step.isTermsAccepted
                    RegistrationTextCheckboxType.PRIVACY -> inputState.step.isPrivacyAccepted
                    RegistrationTextCheckboxType.PEP -> inputState.step.isPepAccepted
                    RegistrationTextCheckboxType.MARKETING_PREFERENCES -> inputState.step.isMarketingPreferencesAccepted
                },
                text = text
            )
        }

        /**
         * These are matched with endsWith against the whole address, so "yahoo.com.br" needs its
         * own entry beside "yahoo.com".
         */
        @JvmField
        val emailDomains = listOf(
            "hotmail.com",
            "gmail.com",
            "outlook.com",
            "icloud.com",
            "yahoo.com",
            "yahoo.com.br",
            "yahoo.ro"
        )
    }
}

package registration.presentation

import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.network2.BaseRegistrationPresenter
import app.theme3.ThemeResolver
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
import extensions.ifTrue
import geolocation.GeolocationException
import localization3.TextFormatter
import registration2.ButtonState
import registration2.CouponState
import registration2.EmailActivationState
import registration2.InputState
import registration2.PasswordState
import registration2.PickerItemData
import registration2.PickerValue
import registration2.PlaceholderState
import registration2.RegistrationHeaderState
import registration2.RegistrationContext
import registration2.RegistrationTextCheckboxTypeData
import registration2.RegistrationUiState
import registration2.SocialInviteHeaderState
import app.text.spans.SpannablePart
import java.util.Locale

/**
 * Base class for all registration mappers.
 * Every implemented mapper needs to override the [buildFormState] in order to define all fields and field types for the current step.
 * While implementing the [buildFormState], the mapper can use the implemented functions [createInputState],
 * [createPickerState], [createButtonState] and [createCouponState] so it creates correctly the currently necessary data for the UI.
 */
abstract class RegistrationMapper(
    private val localizationManager: TextFormatter,
    private val validator: BaseRegistrationPresenter,
    protected val resProvider: ThemeResolver,
    private val zalreZoMapper: ZalreZoMapper
) : RegistrationErrorMessages {

    /**
     * This flag is per mapper instance and nothing shown resets it. Only the first non-blank promo
     * code is ever returned.
     */
    private var promoCodeApplied = false

    /** Build all the fields and field types that needs to be rendered on the current registration step */
    abstract fun buildFormState(data: RegistrationContext): RegistrationUiState

    /**
     * Creates a clickable text span.
     *
     * @param text The text to be displayed as the clickable part.
     * @param clickedType The enum value representing the type of click.
     * @return A [SpannablePart] with the formed clickable text.
     */
    fun createClickableSpan(key: String, clickType: RegistrationSpannableClickType): SpannablePart {
        return SpannablePart(
            text = resolveText(key),
            typeface = resProvider.getBoldTypeface(),
            textColor = resProvider.getColor(2130970930),
            clickableId = clickType.toString()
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

    fun resolveText(key: String): SpannableStringBuilder = localizationManager.formatSpannable(key)

    fun createPlaceholder(): PlaceholderState = PlaceholderState(
        text = SpannableStringBuilder(""),
        colorAttr = 2130970942,
        marginRes = 2131166180,
        textSizeRes = 2131166145,
        fontAttr = 2130970664
    )

    /**
     * The hint falls back to the type's own hint key. The field is disabled while the step is
     * loading, and the error comes from the validator on every build.
     */
    fun createInputState(
        type: RegistrationInputType,
        data: RegistrationContext,
        prefix: String? = null,
        hint: String? = null
    ): InputState = InputState(
        type = type,
        hint = resolveText(hint ?: type.hint),
        enabled = !data.state.isLoading,
        // Android InputType flags for the keyboard of the field
        inputType = when (type) {
            // 524289 is text with no suggestions, 33 is email text, 129 is password text, 97 is
            // person-name text, 113 is postal-address text and 4098 is signed number. Other types,
            // such as COUPON, get null.
            RegistrationInputType.USERNAME,
            RegistrationInputType.IBAN -> 524289
            RegistrationInputType.EMAIL -> 33
            RegistrationInputType.PASSWORD -> 129
            RegistrationInputType.FIRST_NAME,
            RegistrationInputType.LAST_NAME -> 97
            RegistrationInputType.CNP,
            RegistrationInputType.PESEL,
            RegistrationInputType.JMBG,
            RegistrationInputType.DOCUMENT_NUMBER -> 4098
            RegistrationInputType.ADDRESS -> 113
            RegistrationInputType.PHONE -> 4098
            else -> null
        },
        prefix = prefix,
        stateData = validator.validateInput(type, data)?.let { PickerValue(it.inputState, it.errorMessage) }
    )

    /** The invite header above the form; switched off (false), so no header is shown. */
    fun createAsyncState(data: RegistrationContext): SocialInviteHeaderState? {
        return ifTrue(false) { data.inviteLink?.referralData?.let { SocialInviteHeaderState(null, it.referrerCode) } }
    }

    fun createRangeState(data: RegistrationContext): RegistrationHeaderState {
        // Each pair holds two header values. The first step has one pair and later steps have two.
        // The opacity is truncated by toInt, so 99.9 becomes 99.
        val range = when (data.state.stepType) {
            RegistrationStepType.FIRST_STEP_FORM, RegistrationStepType.FIRST -> listOf(
                8 to validator.getButtonOpacity(RegistrationButtonType.SUBMIT_FIRST_STEP, data).toInt()
            )
            RegistrationStepType.SECOND_STEP_FORM, RegistrationStepType.SECOND -> listOf(
                0 to 100,
                8 to validator.getButtonOpacity(RegistrationButtonType.SUBMIT_SECOND_STEP, data).toInt()
            )
            // error() throws IllegalStateException, so building the header for THIRD_STEP_FORM
            // always fails.
            RegistrationStepType.THIRD_STEP_FORM, RegistrationStepType.THIRD -> error("Not implemented")
            RegistrationStepType.VERIFY_EMAIL_FORM -> listOf(
                0 to 100,
                0 to 100
            )
            RegistrationStepType.REGISTRATION_FINALIZED, RegistrationStepType.SUCCESS -> listOf(
                0 to 100,
                0 to 100
            )
            // The social onboarding and the two-step flow (STEP1, STEP2) show no filled bars.
            else -> emptyList()
        }
        return RegistrationHeaderState(
            progressPairs = range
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
        val domain = state.email.orEmpty()
        return EmailActivationState(
            image = 2130970026,
            title = resolveText("account.emailActivation.title"),
            checkingEmail = SpannableStringBuilder(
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
            notReceivingEmail = resolveText("account.emailActivation.notReceived"),
            showResendEmail = state.emailButtonState == ResendEmailButtonState.ENABLED,
            // The resent note shows only once the resend button was clicked.
            subtitle = resolveText("account.emailActivation.emailSent")
                .takeIf { state.emailButtonState == ResendEmailButtonState.CLICKED },
            showSpam = true,
            showContactSupport = true,
            contactSupport = SpannableStringBuilder(resolveText("account.emailActivation.wrongEmail"))
                .append("\n")
                .append(resolveText("account.emailActivation.contactSupport"))
                .apply {
                    // The contact support line follows a newline after the wrong-email text, and
                    // is then styled bold where it stands.
                    SharedUtils.appendStyledSpans(
                        this,
                        SpannablePart(
                            text = resolveText("account.emailActivation.contactSupport"),
                            typeface = resProvider.getBoldTypeface(),
                            textColor = resProvider.getColor(2130970937)
                        )
                    )
                },
            showToCheckInbox = emailDomains.any { domain.endsWith(it) },
            showToCheckInboxButtonUiState = ButtonUiState(
                text = resolveText("account.emailActivation.checkYourInbox").toString(),
                isLoading = state.isEmailRequestLoading
            ),
            checkingEmail2 = resolveText("account.emailActivation.resendTimeoutWait"),
            resendEmailUiState = ButtonUiState(
                text = resolveText("account.emailActivation.resendEmail").toString(),
                isEnabled = state.emailButtonState == ResendEmailButtonState.ENABLED,
                isLoading = state.isEmailRequestLoading
            ),
            isActivated = false,
            isResendLoading = state.isEmailRequestLoading,
            verifiedExplanation = null
        )
    }

    /**
     * Creates email verified state.
     */
    private fun createEmailVerifiedState(): EmailActivationState {
        // Locale.ROOT keeps the uppercased button text independent of the device locale, which
        // matters for the Turkish dotted i.
        return EmailActivationState(
            image = 2130969859,
            title = resolveText("label_register_email_verified_title"),
            verifiedExplanation = SpannableString(resolveText("label_register_email_verified_description")),
            notReceivingEmail = "",
            showResendEmail = false,
            showSpam = false,
            showContactSupport = false,
            showToCheckInbox = true,
            showToCheckInboxButtonUiState = ButtonUiState(
                text = resolveText("register_button_ok").toString().uppercase(Locale.ROOT)
            ),
            checkingEmail = null,
            checkingEmail2 = null,
            subtitle = null,
            isActivated = true,
            contactSupport = null,
            isResendLoading = false,
            resendEmailUiState = null
        )
    }

    fun createPasswordState(data: RegistrationContext): PasswordState {
        return PasswordState(
            type = RegistrationInputType.PASSWORD,
            hint = resolveText(RegistrationInputType.PASSWORD.hint),
            stateData = validator.validateInput(RegistrationInputType.PASSWORD, data)
                ?.let { PickerValue(it.inputState, it.errorMessage) },
            passwordViewState = validator.buildPasswordState(data.inputState, data.apiErrorState),
            enabled = !data.state.isLoading
        )
    }

    /**
     * The coupon field always uses the COUPON input type. A null buttonHint falls back to that
     * type's hint, and a null title falls back to "label_coupon_code_title".
     */
    fun createCouponState(
        data: RegistrationContext,
        coupon: String,
        title: String? = null,
        buttonHint: String? = null,
        isExpanded: Boolean = true,
    ): CouponState = CouponState(
        title = resolveText(title ?: "label_coupon_code_title"),
        inputValue = coupon,
        inputState = createInputState(
            type = RegistrationInputType.COUPON,
            data = data,
            hint = buttonHint
        ),
        isExpanded = isExpanded
    )

    fun createButtonState(
        type: RegistrationButtonType,
        data: RegistrationContext,
        labelKey: String,
    ): ButtonState {
        val step = data.state
        // All three must hold. The identity-provider loading disables the button, but only
        // isLoading shows the spinner.
        val enabled = !step.isLoading && validator.isButtonEnabled(type, data) &&
            !step.isIdentityProviderLoading
        // This is the full email input, and it is null when no email was entered.
        val emailDomain = data.inputState.inputs[RegistrationInputType.EMAIL]
        val isEmailInputValid = validator.validateInput(RegistrationInputType.EMAIL, data)?.inputState ==
            BaseNorriviaTextInputView.State.VALID
        // The recheck text appears only when the email field validates as VALID. Otherwise
        // asteriskText is null.
        val asteriskText = if (isEmailInputValid) {
            localizationManager.formatSpannable("account.registration.email.recheckTitle", emailDomain)
        } else null
        return ButtonState(
            type = type,
            text = resolveText(labelKey),
            // The recheck note is shown in the button's text line.
            error = asteriskText,
            enabled = enabled,
            isLoading = step.isLoading
        )
    }

    fun createPickerState(
        type: RegistrationPickerType,
        data: RegistrationContext
    ): PickerItemData {
        val text = when (type) {
            RegistrationPickerType.NATIONALITY -> "register_hint_nationality"
            RegistrationPickerType.COUNTRY_OF_RESIDENCE -> "register_hint_country"
            RegistrationPickerType.DATE_OF_BIRTH -> "label_profile_date_of_birth"
            RegistrationPickerType.CITY_PICKER -> "register_hint_city"
            RegistrationPickerType.DOCUMENT_TYPE -> "register_hint_document_type"
            RegistrationPickerType.FULL_NAME -> "register_hint_full_name"
        }
        return PickerItemData(
            pickerType = type,
            hint = resolveText(text),
            selectedValue = BaseRegistrationPresenter.buildPickerState(type, data.state),
            enabled = !data.state.isLoading
        )
    }

    /**
     * Precedence is a geolocation error first, then the API error mapping, then the first input
     * error in map iteration order, then "error_unknown".
     */
    override fun getErrorMessage(throwable: Throwable, inputErrors: Map<RegistrationInputType, CharSequence>): CharSequence = when (throwable) {
        is GeolocationException -> resolveText("register_geolocation_error")
        else -> zalreZoMapper.mapRegistrationErrorMessage(throwable)
            ?: inputErrors.values.firstOrNull()
            ?: resolveText("error_unknown")
    }

    companion object {
        @JvmStatic
        fun createTextCheckboxState(
            type: RegistrationTextCheckboxType,
            data: RegistrationContext,
            text: SpannableStringBuilder
        ): RegistrationTextCheckboxTypeData {
            // Each checkbox reads its own acceptance flag from the current step. The when covers
            // every type, so a new type must be added here.
            return RegistrationTextCheckboxTypeData(
                type = type,
                isChecked = when (type) {
                    RegistrationTextCheckboxType.TERMS -> data.state.isTermsAccepted
                    RegistrationTextCheckboxType.PRIVACY -> data.state.isPrivacyAccepted
                    RegistrationTextCheckboxType.PEP -> data.state.isPepAccepted
                    RegistrationTextCheckboxType.MARKETING_PREFERENCES -> data.state.isMarketingPreferencesAccepted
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

/*
 * Drives a three-step registration form on top of BaseRegistrationPresenter, whose stateRelay
 * holds the shared form state that every step reads and changes. On start it preloads a phone
 * prefix. Button clicks are routed by type: step one validates the document number and birth date
 * with the server, step two only moves the form on, and step three collects every field and sends
 * the registration. Server failures go through handleSubmitError, which decides from the error
 * codes whether to move to another step, reset fields or show a snackbar. Results are observed on
 * the main thread because they update the view.
 */
package app.registration.flow

import app.analytics.user.UserEventLogger
import app.consent.IovationManager
import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags3.ConfigProvider
import app.lambda.RegistrationFieldValidator
import app.lambda.RegistrationInputValidator
import app.phoneprefix.PhonePrefixesSource
import app.progress.AssetListRepository
import registration3.BaseRegistrationPresenter
import app.registration.ui.RegistrationFragment
import app.snackbar3.SnackbarInfo
import api.ApiException
import registrationinput.getTrimmedValue
import app.disposables.plusAssign
import schedulers.AppSchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.data.rest.model.requests.ApiRegulatorDataBodyRequest
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.error.RegistrationError
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import registration.presentation.RegistrationMapper
import social.UserSocialProvider
import registration2.ButtonState

class RegistrationViewModel(
    argsData: RegistrationArgsData,
    userManager: UserManager,
    override val apiMapper: RegistrationFieldValidator,
    validator: RegistrationInputValidator,
    userFeatureAccountConfigProvider: ConfigProvider,
    socialProvider: UserSocialProvider,
    dynamicLinkManager: DynamicLinkManager,
    override val mapper: RegistrationMapper,
    itemPickerReader: AssetListRepository,
    iovationManager: IovationManager,
    analyticsEventLogger: UserEventLogger,
    val phonePrefixesInteractor: PhonePrefixesSource
) : BaseRegistrationPresenter(
    argsData,
    mapper,
    apiMapper,
    socialProvider,
    userFeatureAccountConfigProvider,
    dynamicLinkManager,
    itemPickerReader,
    userManager,
    analyticsEventLogger,
    iovationManager,
    validator
) {
    /**
     * Always on here, so the base presenter never treats the flow as disabled.
     */
    override val isFeatureEnabled: Boolean = true

    /**
     * This flow offers no city picker, so the city is typed as plain text.
     */
    override val cityPickerType: ItemPickerType?
        get() = null

    init {
        // Runs once per view model, so each new instance reports the user as entering step 1.
        analyticsEventLogger.logRegistrationMultiStep(1)
    }

    override fun prepareBindings() {
        // Fetches prefixes only when none is stored yet, so a prefix already in the state is never
        // overwritten. Errors from the fetch are ignored, which leaves phonePrefix null.
        if (stateRelay.state.phonePrefix == null) {
            disposables += phonePrefixesInteractor.getPhonePrefixesWithFlags()
                .subscribeOn(AppSchedulers.background)
                .observeOn(UiSchedulers.mainThread())
                .doOnNext {
                    // The selected prefix goes into the state, which both the form (its flag) and
                    // the validator (the phone length check) read, so they always match.
                    val prefix = it.firstOrNull { item -> item.selected } ?: it.firstOrNull()
                    // Takes the item marked selected, or else the first one; an empty list leaves
                    // the state unchanged.
                    if (prefix != null) stateRelay.updateState { state -> state.copy(phonePrefix = prefix.prefix, phoneFlagUiState = prefix.flagUiState) }
                }
                .subscribe({ }, { })
        }
    }

    override val countryOfResidencePickerType: ItemPickerType = ItemPickerType.REMOTE_COUNTRY_OF_RESIDENCE

    /**
     * Field errors are mapped first because the snackbar text is built from both the throwable and
     * those field errors.
     */
    fun showError(throwable: Throwable) {
        val view = getView()
        val fieldErrors = mapErrorToFieldErrors(throwable)

        view.showSnackbar(
            SnackbarInfo(
                message = mapper.getErrorMessage(
                    throwable,
                    fieldErrors
                )
            )
        )
    }

    public override fun onButtonClick(data: ButtonState) {
        // Reads the displayed state once, so the checks and requests below all use the same
        // values.
        val displayedUiState = coordinator
        // A click is dropped when no state is shown yet or the validator rules out this button for
        // that state.
        if (displayedUiState == null || !validator.isButtonEnabled(data.type, displayedUiState)) return

        when (data.type) {
            RegistrationButtonType.SUBMIT_FIRST_STEP -> {
                // Puts step one into its loading state before the request starts.
                stateRelay.updateState(loadingStep1Fields)
                // Keeps only the digits of the trimmed text, so "123.456.789-09" becomes
                // "12345678909"; with no input the value is null.
                val identityNumber: String? = displayedUiState.inputState.inputs[RegistrationInputType.DOCUMENT_NUMBER]?.toString()?.trim()?.filter { it.isDigit() }
                // Null when no birth date has been chosen.
                val birthDate = displayedUiState.state.dateOfBirth?.toString("YYYY-MM-dd")
                // The cast throws ClassCastException if the injected manager is not a
                // UserRepository. On error, doOnError runs handleSubmitError first, and then the
                // subscriber's error handler logs the error.
                disposables += (userManager as UserRepository).validate(request = ApiRegulatorDataBodyRequest(identityNumberType = "CPF", identityNumber = identityNumber, dateOfBirth = birthDate))
                    .observeOn(UiSchedulers.mainThread())
                    .doOnError { error ->
                        handleSubmitError(
                            this,
                            RegistrationStepType.STEP1,
                            error
                        )
                    }
                    .subscribe(
                        { registrationResponse ->
                            val errors = registrationResponse.errors
                            // The success callback moves on only when the response carries a
                            // DATA_MISMATCH code. An empty error list, or one without that code,
                            // leaves the form where it is, matching the STEP1 branch of
                            // handleSubmitError.
                            if (errors.isNullOrEmpty() || errors.none { it.code == RegistrationError.DATA_MISMATCH.errorCode }) {
                                return@subscribe
                            }

                            analyticsEventLogger.logRegistrationStep1Success()
                            analyticsEventLogger.logRegistrationMultiStep(2)

                            // Clears and sets up the fields for the next step, then the fragment
                            // scrolls up to show them.
                            stateRelay.updateState(resetProvideInformationFields)
                            (view() as RegistrationFragment).scrollToTop()
                        },
                        { error -> analyticsEventLogger.logRegistrationError(error) }
                    )
            }

            // Step two makes no server call. It only reports step 3, switches the state and
            // scrolls up.
            RegistrationButtonType.SUBMIT_SECOND_STEP -> {
                analyticsEventLogger.logRegistrationMultiStep(3)
                stateRelay.updateState(loadingStep2Fields)
                (view() as RegistrationFragment).scrollToTop()
            }

            RegistrationButtonType.SUBMIT_THIRD_STEP -> {
                analyticsEventLogger.logRegistrationStep2()

                // The state is read after this update, so provideDetailsState below already
                // includes the loading change.
                stateRelay.updateState(loadingStep3Fields)
                val provideDetailsState = stateRelay.state
                // The field values come from the input relay, not from the snapshot taken at the
                // start.
                val user: RegistrationInputState = inputStateRelay.currentState()
                val fields: Map<RegistrationInputType, CharSequence> = user.inputs
                val email: String? = fields.getTrimmedValue(RegistrationInputType.EMAIL)
                val username: String? = fields.getTrimmedValue(RegistrationInputType.USERNAME)
                // The password is sent untrimmed, because spaces in it count as characters.
                val password: String? = fields[RegistrationInputType.PASSWORD]?.toString()

                // Dynamic registration takes the first word of the common name as first name
                val firstName = if (provideDetailsState.isDynamicRegistration) provideDetailsState.commonName?.replace("  ", " ")?.split(" ")?.getOrNull(0)?.trim() else fields.getTrimmedValue(RegistrationInputType.FIRST_NAME)
                // Everything after the first word becomes the last name, so "A  B C" gives "B C".
                // A single word is used as both first and last name.
                val lastName = if (provideDetailsState.isDynamicRegistration) provideDetailsState.commonName?.replace("  ", " ")?.split(" ")?.let { if (it.size > 1) it.drop(1) else it }?.filterNotNull()?.joinToString(" ")?.trim() else fields.getTrimmedValue(RegistrationInputType.LAST_NAME)
                val birthDate = provideDetailsState.dateOfBirth?.toString("YYYY-MM-dd")
                // Stripped to digits, the same way as in step one.
                val identityNumber = fields.getTrimmedValue(RegistrationInputType.DOCUMENT_NUMBER)?.filter { it.isDigit() }
                val address = fields.getTrimmedValue(RegistrationInputType.ADDRESS)
                val city = fields.getTrimmedValue(RegistrationInputType.CITY)
                val zipCode = fields.getTrimmedValue(RegistrationInputType.ZIP_CODE)
                // Empty phone input, or no stored prefix, gives null. Otherwise the prefix and
                // number are joined with no separator, so "+1" and "5550100" give "+15550100".
                val phone = fields.getTrimmedValue(RegistrationInputType.PHONE)?.takeIf { it.isNotEmpty() }?.let { number -> provideDetailsState.phonePrefix?.let { it + number } }

                // The terms and marketing choices come from the form state, and both links come
                // from the snapshot taken at the start.
                val registrationUserData = UserRegistrationData(username = username, email = email, password = password, firstName = firstName, lastName = lastName, countryCode = provideDetailsState.countryOfResidenceCode, city = city, zipCode = zipCode, address = address, phone = phone, identityNumber = identityNumber, dateOfBirth = birthDate, termsAccepted = provideDetailsState.isTermsAccepted, marketingAccepted = provideDetailsState.isMarketingPreferencesAccepted, dynamicLink = displayedUiState.dynamicLink, secondaryDynamicLink = displayedUiState.inviteLink)
                // On failure handleSubmitError runs first, then loading ends.
                disposables += (userManager as UserRepository).register(registrationUserData)
                    .observeOn(UiSchedulers.mainThread())
                    .doOnError { error ->
                        handleSubmitError(
                            this,
                            RegistrationStepType.STEP2,
                            error
                        )
                    }
                    .subscribe(
                        { onRegistrationSuccess(displayedUiState, user, provideDetailsState) },
                        { stateRelay.updateState { it.copy(isLoading = false) } }
                    )
            }

            else -> Unit
        }
    }


    companion object {
        /**
         * Takes the view model as a parameter, so it can reach that instance's relay, logger and
         * view. A throwable that is not an ApiException gives null errors.
         */
        fun handleSubmitError(viewModel: RegistrationViewModel, action: RegistrationStepType, error: Throwable) {
            val apiException = error as? ApiException
            val errors = apiException?.error?.errors
            // This is the state relay itself, so the updates below change the live form state.
            val provideDetailsState = viewModel.stateRelay
            val analyticsEventLogger = viewModel.analyticsEventLogger

            when (action) {
                RegistrationStepType.STEP1 -> {
                    // Only a data mismatch lets the first step continue
                    if (errors.isNullOrEmpty()) return
                    if (errors.none { it.code == RegistrationError.DATA_MISMATCH.errorCode }) return
                    analyticsEventLogger.logRegistrationStep1Success()
                    analyticsEventLogger.logRegistrationMultiStep(2)
                    // Same move to the next step as the success path in onButtonClick, so a
                    // DATA_MISMATCH reply leads to that step whether it arrives as an error or in
                    // the response.
                    provideDetailsState.updateState(resetProvideInformationFields)
                    (viewModel.view() as RegistrationFragment).scrollToTop()
                }

                RegistrationStepType.STEP2 -> {
                    analyticsEventLogger.logRegistrationError(error)

                    // DATA_MISMATCH is checked before DUPLICATE_DATA, so an error list holding
                    // both codes resets the confirm-details fields.
                    if (errors != null && errors.any { it.code == RegistrationError.DATA_MISMATCH.errorCode }) {
                        analyticsEventLogger.logEvent(
                            null,
                            "SerProValidationError"
                        )
                        provideDetailsState.updateState(resetConfirmDetailsFields)
                        (viewModel.view() as RegistrationFragment).scrollToTop()
                    } else if (errors != null && errors.any { it.code == RegistrationError.DUPLICATE_DATA.errorCode }) {
                        viewModel.mapErrorToFieldErrors(error)
                        // For duplicate data, the user input fields are reset and the fragment
                        // scrolls to the top.
                        provideDetailsState.updateState(resetUserInputFields)
                        (viewModel.view() as RegistrationFragment).scrollToTop()
                    } else {
                        // Any other failure, including a non-API throwable, ends up in a snackbar.
                        viewModel.showError(error)
                    }
                }

                else -> {
                    // Covers any other step type: the error is logged and then shown in a
                    // snackbar.
                    analyticsEventLogger.logRegistrationError(error)
                    viewModel.showError(error)
                }
            }
        }
    }
}

/*
 * Runs a two-step registration form on top of BaseRegistrationPresenter. The first submit sends
 * username, e-mail and password to be checked and, on success, moves the state to the second step.
 * The second submit builds the full registration request from the text inputs and the screen
 * state, clears the current account first, then registers. Everything shared lives in relays
 * inherited from the base class: stateRelay holds loading, step, consents and picks;
 * inputStateRelay holds typed values; apiErrorRelay holds server field errors. Each subscription
 * is put into disposables.
 */
package app.registration

import app.featureflags3.ConfigProvider
import app.analytics.user.UserEventLogger
import registration3.BaseRegistrationPresenter
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.progress.AssetListRepository
import kotlinx.coroutines.rx3.asObservable
import app.logging.ErrorLogger
import logging.Log2
import app.consent.UserRepository
import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import app.disposables.DisposableBag
import io.reactivex.rxjava3.disposables.Disposable
import app.lambda.RegistrationFieldValidator
import registrationinput.getTrimmedValue
import registrationmode.isItemPickerMode
import registrationmode.isPeselMode
import schedulers.AppSchedulers
import social.UserSocialProvider
import app.lambda.RegistrationInputValidator
import app.consent.IovationManager
import app.consent.UserManager
import registration2.ButtonState

/**
 * Every constructor argument is forwarded to the base presenter; mapper and apiMapper are also
 * overridden as properties here.
 */
class RegistrationPresenter(
    argsData: RegistrationArgsData,
    userManager: UserManager,
    override val apiMapper: RegistrationFieldValidator,
    validator: RegistrationInputValidator,
    userFeatureAccountConfigProvider: ConfigProvider,
    socialProvider: UserSocialProvider,
    dynamicLinkManager: DynamicLinkManager,
    override val mapper: RegistrationViewStateMapper,
    itemPickerReader: AssetListRepository,
    iovationManager: IovationManager,
    analyticsEventLogger: UserEventLogger,
) : BaseRegistrationPresenter(
    argsData = argsData,
    mapper = mapper,
    apiMapper = apiMapper,
    socialProvider = socialProvider,
    userFeatureAccountConfigProvider = userFeatureAccountConfigProvider,
    dynamicLinkManager = dynamicLinkManager,
    itemPickerReader = itemPickerReader,
    userManager = userManager,
    analyticsEventLogger = analyticsEventLogger,
    iovationManager = iovationManager,
    validator = validator,
) {

    /**
     * Item picker type that this presenter uses for the city field.
     */
    override val cityPickerType: ItemPickerType = ItemPickerType.CITY_COUNTY

    override fun prepareBindings() {
        // The config is read only while canDisplayAnyByCode is still null, so a state that already
        // carries the flag keeps it and no extra subscription is made.
        if (stateRelay.currentState().canDisplayAnyByCode == null) {
            // Each emission of the config flow copies hasBonusesAccountItem into the state, from
            // where the second step sends it as canDisplayAnyByCode.
            userFeatureAccountConfigProvider.configFlow
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { launchConfig -> stateRelay.updateState { it.copy(canDisplayAnyByCode = launchConfig.hasBonusesAccountItem) } },
                    ErrorLogger(Log2.tree, 22),
                )
                .addTo(disposables)
        }
    }

    override fun onButtonClick(data: ButtonState) {
        // State and inputs are read once at the click, and the second-step callbacks get these
        // snapshots, not later values.
        val state = stateRelay.currentState()
        val inputState = inputStateRelay.currentState()
        // With no coordinator the click does nothing at all: no validation, no loading flag.
        val widgetState = coordinator ?: return
        // Only the two submit buttons are handled; every other button type is ignored here.
        when (data.type) {
            RegistrationButtonType.SUBMIT_FIRST_STEP -> {
                // A button the validator reports as disabled is ignored, so the loading flag is
                // set only for a request that is actually sent.
                if (validator.isButtonEnabled(data.type, widgetState)) {
                    // Loading is cleared again either by doAfterRegistrationValidation or by
                    // logThrowable.
                    stateRelay.updateState { it.copy(isLoading = true) }

                    // Username and e-mail are trimmed, but the password is sent exactly as typed,
                    // or as null when that input is absent.
                    val registrationData = ValidateRegistrationData(
                        login = inputState.inputs.getTrimmedValue(RegistrationInputType.USERNAME),
                        email = inputState.inputs.getTrimmedValue(RegistrationInputType.EMAIL),
                        password = inputState.inputs[RegistrationInputType.PASSWORD]?.toString(),
                    )

                    // Results are observed on the main thread, so the relay updates in the
                    // callbacks run there.
                    userManager
                        .validateRegistration(registrationData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { onRequestStarted() }
                        .subscribe(
                            { doAfterRegistrationValidation() },
                            { logThrowable(it) },
                        )
                        .addTo(disposables)
                }
            }

            RegistrationButtonType.SUBMIT_SECOND_STEP -> {
                if (validator.isButtonEnabled(data.type, widgetState)) {
                    // The logout is not subscribed here; it goes to delaySubscription below, so
                    // the register call is subscribed only after it.
                    val logout = (userManager as UserRepository).clearAccountAsync()
                    stateRelay.updateState { it.copy(isLoading = true) }

                    // For example, with PESEL mode on, pesel is sent with idType PESEL, and
                    // county, city, zip code, street, passport and birth date are all null.
                    val peselEnabled = state.isPeselMode(widgetState.accountConfig)
                    // With PESEL off, the item-picker mode decides the city source. Further down,
                    // phone and prefix go through toLongOrNull, so non-numeric text becomes null,
                    // and a blank coupon is sent as null.
                    val cityEnabled = state.isItemPickerMode(widgetState.accountConfig)

                    // Address, passport and birth date are only sent when PESEL is not used
                    val registrationData = UserRegistrationData(
                        login = inputState.inputs.getTrimmedValue(RegistrationInputType.USERNAME),
                        email = inputState.inputs.getTrimmedValue(RegistrationInputType.EMAIL),
                        password = inputState.inputs[RegistrationInputType.PASSWORD]?.toString(),
                        firstName = inputState.inputs.getTrimmedValue(RegistrationInputType.FIRST_NAME),
                        lastName = inputState.inputs.getTrimmedValue(RegistrationInputType.LAST_NAME),
                        pesel = if (peselEnabled) inputState.inputs.getTrimmedValue(RegistrationInputType.PESEL) else null,
                        county = if (!peselEnabled && cityEnabled) state.region else null,
                        city = if (!peselEnabled) {
                            // With the picker on, county and city come from the picked state
                            // values; with it off, city is the typed text and county is null.
                            if (cityEnabled) state.city else inputState.inputs.getTrimmedValue(RegistrationInputType.CITY)
                        } else {
                            null
                        },
                        zipCode = if (!peselEnabled) inputState.inputs.getTrimmedValue(RegistrationInputType.ZIP_CODE) else null,
                        street = if (!peselEnabled) inputState.inputs.getTrimmedValue(RegistrationInputType.ADDRESS) else null,
                        canDisplayAnyByCode = state.canDisplayAnyByCode,
                        phone = state.phone?.toLongOrNull(),
                        phonePrefix = state.phonePrefix?.toLongOrNull(),
                        idType = if (peselEnabled) "PESEL" else "PassportNumber",
                        idPassport = inputState.inputs.getTrimmedValue(RegistrationInputType.PASSPORT)
                            .takeIf { !peselEnabled },
                        birthDate = state.dateOfBirth
                            ?.toString("YYYY-MM-dd")
                            .takeIf { !peselEnabled },
                        marketingConsent = state.isMarketingPreferencesAccepted,
                        termsAccepted = state.isTermsAccepted,
                        ageConfirmed = true,
                        privacyAccepted = state.isPrivacyAccepted,
                        dataProcessingAccepted = state.isPrivacyAccepted,
                        coupon = inputState.inputs.getTrimmedValue(RegistrationInputType.COUPON)?.takeIf { it.isNotBlank() },
                        dynamicLink = widgetState.dynamicLink,
                        secondaryDynamicLink = widgetState.inviteLink,
                    )

                    (userManager as UserRepository)
                        .register(registrationData)
                        .delaySubscription(logout)
                        .doOnSuccess { onAccountRegistered(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { onRequestStarted() }
                        .subscribe(
                            { onRegistrationSuccess(widgetState, inputState, state) },
                            { onRegistrationError(widgetState, it) },
                        )
                        .addTo(disposables)
                }
            }

            else -> Unit
        }
    }

    /** A request is on its way: the server's earlier field errors are cleared. */
    private fun onRequestStarted() {
        // The whole map is replaced, so errors for every field disappear at once.
        apiErrorRelay.updateState { RegistrationApiErrorInputState(emptyMap()) }
    }

    /** The server accepted username, e-mail and password: the personal details step follows. */
    private fun doAfterRegistrationValidation() {
        analyticsEventLogger.logRegistrationStep1Success()
        // Step and loading change in one update, so observers get a single new state.
        stateRelay.updateState { it.copy(stepType = RegistrationStepType.SECOND, isLoading = false) }
    }

    /** A refused request is logged, loading ends and the server's field errors go to their inputs. */
    private fun logThrowable(throwable: Throwable) {
        // The failure is logged before the state changes, whatever its type.
        Log2.tree.e(throwable)
        stateRelay.updateState { it.copy(isLoading = false) }
        // Mapping to field errors is done by the inherited mapErrorToFieldErrors, after loading
        // has already been cleared.
        mapErrorToFieldErrors(throwable)
    }

    /** The account exists now: the last registration step is reported. */
    private fun onAccountRegistered(registered: Boolean) {
        // This runs in doOnSuccess, which sits before observeOn, so it runs on the thread register
        // delivers on rather than on the main thread.
        analyticsEventLogger.logRegistrationStep3(null)
    }

    /**
     * Lets each chain end with addTo(disposables), handing its Disposable to the bag that the base
     * presenter keeps.
     */
    private fun Disposable.addTo(bag: DisposableBag) = bag.add(this)
}

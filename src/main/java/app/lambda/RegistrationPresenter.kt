package app.lambda

import app.analytics.user.UserEventLogger
import app.auth.login
import social.UserSocialProvider
import app.consent.IovationManager
import app.consent.UserManager
import app.consent.UserRepository
import app.lambda.RegistrationErrorTracker as ActivityTracker
import app.core.RegistrationSuccessHandler
import app.disposables.plusAssign
import app.errors.LoginErrorHandler
import app.featureflags3.ConfigProvider
import app.emptystate.MultiplexedHandler
import registration3.BaseRegistrationPresenter
import app.phoneprefix.PhonePrefixesSource
import app.progress.AssetListRepository
import app.reducers.MessageReducer
import app.ui.handlers.ReducerFunction
import registration2.ButtonState
import app.results.GameEventResult
import app.rx.applySchedulers
import app.core.concurrency.RxSchedulers
import app.snackbar3.SnackbarInfo
import app.uithread.UiScheduler
import app.user.session.UserCredentials
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.data.rest.model.requests.IdentityProviderBodyRequest
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.feature.registration.common.models.RegistrationState

/**
 * Supplies the base registration presenter's picker types and age settings, sends the first step
 * to the user repository, and logs in once the success step has been reached.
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
    private val phonePrefixesInteractor: PhonePrefixesSource,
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
    validator,
) {
    /**
     * Only a null check reads this: it must be non-null, along with registrationData, for
     * onViewDestroyed to log in, but the login credentials come from registrationData instead.
     */
    var autoLoginData: UserCredentials? = null
    /**
     * Set in onButtonClick just before the register request, so it holds the submitted data even
     * when that request fails.
     */
    var registrationData: UserRegistrationData? = null
    override val nationalityPickerType: ItemPickerType = ItemPickerType.REMOTE_CITIZENSHIP
    override val countryOfResidencePickerType: ItemPickerType =
        ItemPickerType.REMOTE_COUNTRY_OF_RESIDENCE
    /**
     * With null, no city picker type is given to the base presenter for this form.
     */
    override val cityPickerType: ItemPickerType? = null
    override val isFeatureEnabled: Boolean = true
    override val minimumAge: Int = 21
    override val defaultAge: Int = 21

    /**
     * The id of the one document type this registration takes (prefilled by name, see
     * documentTypeUpdate): no list the app loads gives it an id, so none is sent.
     */
    val documentTypeId: String? = null

    /** The server's field errors that [error] carries, by input (as the form shows them). */
    fun errorParams(error: Throwable) = mapErrorToFieldErrors(error)

    // Logs the user in once the registration has reached the success step.
    override fun onViewDestroyed() {
        val state = stateRelay.state
        // All three conditions must hold; a destroy on any other step, or with either field still
        // null, does nothing.
        if (state.stepType == RegistrationStepType.SUCCESS && registrationData != null && autoLoginData != null) {
            // The null check above covers registrationData itself, so the username and password
            // are read straight from the data that was submitted.
            val username = registrationData?.username!!
            val password = registrationData?.password!!
            val credentials = UserCredentials(username, password)
            // Success and failure are handled only through the doOnSuccess and doOnError
            // callbacks; the emitted value itself is dropped.
            userManager
                .login(credentials)
                .doOnSuccess(GameEventResult(1, this))
                .doOnError(LoginErrorHandler(2, this))
                .subscribeIgnoringResult()
        }
    }

    override fun onMessage(message: String?) {
        // A null, empty or whitespace-only message is not put into state; the user instead sees a
        // snackbar with the text resolved from the "error_unknown" key.
        if (!message.isNullOrBlank()) {
            stateRelay.update(MessageReducer(message, 1))
        } else {
            view.showSnackbar(SnackbarInfo(message = mapper.resolveText("error_unknown")))
        }
    }

    override fun prepareBindings() {
        // Prefixes are fetched only while the state has none, so binding again after a prefix is
        // set starts no new load.
        if (stateRelay.state.phonePrefix == null) {
            // The load runs on the background scheduler and its items reach the handler on the UI
            // thread; its errors are caught by an empty lambda.
            disposables += phonePrefixesInteractor.getPhonePrefixesWithFlags()
                .subscribeOn(schedulers().background)
                .observeOn(UiScheduler.get())
                .doOnNext(MultiplexedHandler(1, this))
                .subscribe({ }, { })
        }
        // Runs right away, without waiting for the asynchronous prefix load above.
        stateRelay.update(GameDetailsResult(this, 1))
    }

    override fun onButtonClick(data: ButtonState) {
        // Only SUBMIT_FIRST_STEP has an effect; every other button type is ignored.
        when (data.type) {
            RegistrationButtonType.SUBMIT_FIRST_STEP -> {
                val state = stateRelay.state
                val inputState = inputStateRelay.state
                // Without a coordinator context the click is dropped before validation.
                val fullContext = coordinator ?: return
                // The date of birth from the document is merged in first, so both validation and
                // the request see it; the error tracker still gets the unmerged fullContext.
                val fullState = mapper.withDateOfBirthFromDocument(fullContext)
                val newContext = fullContext.copy(state = fullState)
                // A rejected context makes the click a no-op: no analytics, no state change, no
                // request.
                if (validator.isButtonEnabled(data.type, newContext)) {
                    analyticsEventLogger.logRegistrationStep2()
                    // The state captured earlier, from before this update, is what the success and
                    // error handlers receive.
                    stateRelay.updateState { ReducerFunction(4)(it) as RegistrationState }
                    val registrationData = apiMapper.createRegistrationData(
                        data.type,
                        fullState,
                        inputState.inputs,
                        newContext.accountConfig,
                        newContext.dynamicLink,
                        newContext.inviteLink,
                    )
                    this.registrationData = registrationData
                    // userManager must also be a UserRepository, or this cast throws
                    // ClassCastException; the subscription is added to disposables.
                    disposables += (userManager as UserRepository).register(registrationData)
                        .observeOn(UiScheduler.get())
                        .doOnSubscribe(ObserverProvider(this, 1))
                        .subscribe(
                            RegistrationSuccessHandler(this, state, newContext, inputState),
                            ActivityTracker(this, state, fullContext, 1),
                        )
                }
            }

            else -> Unit
        }
    }

    override fun onContinue() {
        val state = stateRelay.state
        // While an identity provider request is loading, further calls do nothing.
        if (!state.isIdentityProviderLoading) {
            stateRelay.updateState { ReducerFunction(1)(it) as RegistrationState }
            val request = IdentityProviderBodyRequest("itsme", "https://brand.example/continue-registration")
            // The same UserRepository cast applies here; doFinally runs its action once the
            // request succeeds or fails.
            val single = (userManager as UserRepository).requestIdentityProvider(request)
                .applySchedulers()
                .doFinally(ObserverProvider(this, 0))
            subscribeSingle(single, IdentityProviderHandler(this, 0, request), GameDetailsResult(this, 0))
        }
    }

    override fun onManualEntryClick() {
        // Only the state changes here; no request is made.
        stateRelay.updateState { ReducerFunction(3)(it) as RegistrationState }
    }
}

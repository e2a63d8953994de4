/*
 * Handles the two submit buttons of a two-step registration screen. The first step's inputs are
 * checked remotely before the second step is shown. The second step registers the extended
 * profile, stores the result through the address repository, fetches KYC status, then saves active
 * KYC data and navigates home. Screen state lives in stateRelay and inputStateRelay inherited from
 * BaseRegistrationPresenter, and every request subscription is added to disposables. Extension
 * members on RegistrationContext let the click code read as coordinator calls while they change
 * this view model's state or navigate through its view.
 */
package registration.step

import accountconfig.UserFeatureAccountConfigProvider
import app.analytics.user.UserEventLogger
import app.lambda.RegistrationFieldValidator
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import app.progress.AssetListRepository
import addresses.AddressRepository
import verification.IdentityVerificationManager
import registration2.ButtonState
import registration3.BaseRegistrationPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import social.UserSocialProvider
import app.consent.IovationManager
import app.consent.UserManager
import app.lambda.RegistrationInputValidator
import app.navigation4.NavigationHandler
import app.ui3.UiHelpers
import com.norrivia.casino.navigation.model.CasinoAppScreenType
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import registration2.RegistrationContext

/**
 * Most dependencies go straight to the base presenter; the two KYC-related managers are kept here
 * because only the second-step chain uses them.
 */
class RegistrationViewModel(
    argsData: RegistrationArgsData,
    userManager: UserManager,
    override val apiMapper: RegistrationFieldValidator,
    validator: RegistrationInputValidator,
    userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,
    socialProvider: UserSocialProvider,
    dynamicLinkManager: DynamicLinkManager,
    override val mapper: RegistrationStepMapper,
    itemPickerReader: AssetListRepository,
    iovationManager: IovationManager,
    private val kycRestManager: IdentityVerificationManager,
    private val registrationKycManager: AddressRepository,
    analyticsEventLogger: UserEventLogger,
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
     * City selection in this flow uses the CITY_COUNTY picker list.
     */
    override val cityPickerType: ItemPickerType = ItemPickerType.CITY_COUNTY

    /** The screen's registration analytics, on its event logger. */
    val analytics = RegistrationAnalytics(analyticsEventLogger)

    /** Where the promo code of the link the app was opened with is kept (MultiplexedHandler kind 8 clears it). */
    val promoCodeStore: DynamicLinkManager
        get() = dynamicLinkManager

    /** The registration's completion as TaggedHandler reports it: the complete step. */
    fun onRegistrationCompleted() = onRegistrationComplete()

    override fun prepareBindings() = Unit

    /**
     * Only the two submit types do anything; every other button type falls through to the else
     * branch. State and inputs are read once at click time, so the requests and the later KYC save
     * use that snapshot even if the relays change while a request runs.
     */
    override fun onButtonClick(data: ButtonState) {
        val state = stateRelay.currentState()
        val inputState = inputStateRelay.currentState()
        // Clicks are ignored until the coordinator is available
        val coordinator = coordinator ?: return

        when (data.type) {
            RegistrationButtonType.SUBMIT_FIRST_STEP -> {
                // When checkLegalContents returns false, no request is sent and the button state
                // is left untouched.
                if (checkLegalContents(data.type, coordinator)) {
                    // Loading is shown and the first Next button is disabled, so a second tap
                    // cannot send a duplicate validation while this one is running.
                    stateRelay.updateState {
                        it.copy(
                            isLoading = true,
                            buttonNext1 = it.buttonNext1.copy(isEnabled = false)
                        )
                    }

                    // The first-step request is built from the entered inputs only, not from
                    // screen state.
                    val request = apiMapper.mapToBasicUserRegistrationData(data.type, inputState.inputs)

                    // validateRegistration emits a Boolean; results are observed on the main
                    // thread because the handlers update UI state.
                    val subscription = userManager.validateRegistration(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            // Clears loading after either outcome.
                            stateRelay.updateState { it.copy(isLoading = false) }
                        }
                        .subscribe(
                            { validationData ->
                                if (validationData) {
                                    // On a true result the second step opens and buttonNext1 stays
                                    // disabled.
                                    coordinator.openNextStep()
                                } else {
                                    // On a false result the inputs were rejected, so Next is
                                    // re-enabled and the user can correct them and resend.
                                    stateRelay.updateState {
                                        it.copy(
                                            isLoading = false,
                                            buttonNext1 = it.buttonNext1.copy(isEnabled = true)
                                        )
                                    }
                                }
                            },
                            {
                                // A request error gets the same recovery as a rejection.
                                stateRelay.updateState {
                                    it.copy(
                                        isLoading = false,
                                        buttonNext1 = it.buttonNext1.copy(isEnabled = true)
                                    )
                                }
                            }
                        )
                    // Kept in disposables so it can be disposed with the presenter's other
                    // subscriptions.
                    disposables.add(subscription)
                }
            }

            RegistrationButtonType.SUBMIT_SECOND_STEP -> {
                if (checkLegalContents(data.type, coordinator)) {
                    // The finish event is logged before the request is sent, so it is logged even
                    // when registration later fails.
                    analyticsEventLogger.logFTPAFinish()

                    stateRelay.updateState {
                        it.copy(
                            isLoading = true,
                            buttonNext2 = it.buttonNext2.copy(isEnabled = false)
                        )
                    }

                    // The full request combines the click-time state, the inputs and the
                    // coordinator.
                    val request = apiMapper.mapToUserRegistrationData(
                        data.type,
                        state,
                        inputState.inputs,
                        coordinator,
                    )

                    // The steps run in order: register the profile, store its result with the
                    // click-time state, then fetch KYC status. An error at any step skips the rest
                    // and goes to the error handler.
                    val subscription = userManager.registerExtendedProfile(request)
                        .flatMap { registrationResult ->
                            registrationKycManager.storeRegistration(state, registrationResult)
                        }
                        .flatMap { kycRestManager.fetchKycStatus() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            stateRelay.updateState { it.copy(isLoading = false) }
                        }
                        .subscribe(
                            {
                                // Marks the second button as loading while the KYC data is saved
                                // and home opens.
                                stateRelay.updateState { state ->
                                    state.copy(buttonNext2 = state.buttonNext2.copy(isLoading = true))
                                }

                                // With the KYC feature present, the scan result held in state is
                                // saved; without it, the registration is saved with null KYC data.
                                if (coordinator.isPlayAllowed) {
                                    attachCardKyc(inputState, coordinator, state)
                                } else {
                                    registrationKycManager.saveActiveKycData(
                                        currentKycData = null,
                                        currentRegistrationData = coordinator.data,
                                    )

                                    coordinator.openHome()
                                }
                            },
                            {
                                // Any failure in the chain re-enables the second button, so the
                                // user can retry.
                                stateRelay.updateState { state ->
                                    state.copy(
                                        isLoading = false,
                                        buttonNext2 = state.buttonNext2.copy(isEnabled = true)
                                    )
                                }
                            }
                        )
                    disposables.add(subscription)
                }
            }

            else -> Unit
        }
    }

    /** Card KYC may be attached once the account config has the KYC feature. */
    val RegistrationContext.isPlayAllowed: Boolean
        get() = accountConfig.hasKycFeature

    /** The registration data kept with the active KYC data: the context the registration was sent from. */
    val RegistrationContext.data: RegistrationContext
        get() = this

    /** The first step's data passed the check: the second step is shown. */
    fun RegistrationContext.openNextStep() {
        stateRelay.updateState { it.copy(stepType = RegistrationStepType.SECOND) }
    }

    /** The registration is done: home opens. */
    fun RegistrationContext.openHome() {
        // The view must implement NavigationHandler; a null view or any other type makes the cast
        // throw.
        UiHelpers.navigate(view() as NavigationHandler, CasinoAppScreenType.HOME)
    }

    /** Keeps the ID-card scan's result the [state] holds as the active KYC data of the registration, then opens home. */
    fun attachCardKyc(inputState: RegistrationInputState, coordinator: RegistrationContext, state: RegistrationState) {
        // The KYC data comes from the state snapshot taken when Next was tapped, not from the
        // current relay value.
        registrationKycManager.saveActiveKycData(
            currentKycData = state.identityProviderResult,
            currentRegistrationData = coordinator.data,
        )
        coordinator.openHome()
    }
}

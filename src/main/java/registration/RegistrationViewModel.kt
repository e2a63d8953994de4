/*
 * Drives the first registration step. When binding, it loads phone prefixes if the state has none,
 * and on the submit click it validates, reads the entered values and sends one registration
 * request. Screen state lives in stateRelay and field values in inputStateRelay, both from the
 * base presenter. The state feeds RegistrationPageMapper, which draws the phone row from the
 * prefix set here. Loading is raised before the request and lowered in doFinally, and the result
 * goes to the base class's success or error handler on the main thread.
 */
package registration

import app.analytics.user.UserEventLogger
import app.consent.IovationManager
import app.consent.UserManager
import app.consent.UserRepository
import accountconfig.UserFeatureAccountConfigProvider
import app.lambda.RegistrationFieldValidator
import app.lambda.RegistrationInputValidator
import app.phoneprefix.PhonePrefixesSource
import registration3.BaseRegistrationPresenter
import com.norrivia.link.DynamicLinkManager
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import app.progress.AssetListRepository
import registration2.ButtonState
import app.disposables.plusAssign
import schedulers.AppSchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import social.UserSocialProvider
import registrationinput.getTrimmedValue

class RegistrationViewModel(
    argsData: RegistrationArgsData,
    userManager: UserManager,
    apiMapper: RegistrationFieldValidator,
    validator: RegistrationInputValidator,
    userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,
    socialProvider: UserSocialProvider,
    dynamicLinkManager: DynamicLinkManager,
    override val mapper: RegistrationPageMapper,
    itemPickerReader: AssetListRepository,
    iovationManager: IovationManager,
    analyticsEventLogger: UserEventLogger,
    private val phonePrefixesInteractor: PhonePrefixesSource,
) : BaseRegistrationPresenter(
    argsData = argsData,
    mapper = mapper,
    apiMapper = apiMapper,
    userManager = userManager,
    analyticsEventLogger = analyticsEventLogger,
    iovationManager = iovationManager,
    validator = validator,
    socialProvider = socialProvider,
    userFeatureAccountConfigProvider = userFeatureAccountConfigProvider,
    itemPickerReader = itemPickerReader,
    dynamicLinkManager = dynamicLinkManager,
) {

    private val registrationApiMapper: RegistrationFieldValidator = apiMapper

    /**
     * No city picker is offered; the city is typed into a text field.
     */
    override val cityPickerType: ItemPickerType?
        get() = null

    override val isFeatureEnabled: Boolean = true

    /**
     * Prefixes are loaded in the background and only when no prefix is set, so a state that
     * already has one keeps it. The default is the first prefix marked selected; if none is
     * marked, both prefix and flag are set to null. Loading is cleared right away, without waiting
     * for the prefixes.
     */
    override fun prepareBindings() {
        if (stateRelay.currentState().phonePrefix == null) {
            disposables += phonePrefixesInteractor.getPhonePrefixesWithFlags()
                .subscribeOn(AppSchedulers.background)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { prefixes ->
                    val defaultPrefix = prefixes.firstOrNull { it.selected }
                    stateRelay.updateState {
                        it.copy(phonePrefix = defaultPrefix?.prefix, phoneFlagUiState = defaultPrefix?.flagUiState)
                    }
                }
                .subscribe({ }, { })
        }

        stateRelay.updateState { it.copy(isLoading = false) }
    }

    /**
     * Only the first-step submit button is handled. A click is dropped when there is no
     * coordinator or the validator reports the button disabled, and this check runs before any
     * analytics or loading change.
     */
    override fun onButtonClick(data: ButtonState) {
        if (data.type != RegistrationButtonType.SUBMIT_FIRST_STEP) return

        // Both states are read once here, and these same snapshots are passed to the success
        // handler after the request.
        val registrationState = stateRelay.currentState()
        val inputState = inputStateRelay.currentState()
        val registrationContext = coordinator ?: return

        if (!validator.isButtonEnabled(data.type, registrationContext)) {
            return
        }

        analyticsEventLogger.logRegistrationStep2()

        // doFinally below clears this flag on both success and error.
        stateRelay.updateState { it.copy(isLoading = true) }

        val values = inputState.inputs

        val username = values.getTrimmedValue(RegistrationInputType.USERNAME)
        val email = values.getTrimmedValue(RegistrationInputType.EMAIL)
        // The password is read directly rather than through getTrimmedValue. It is null when the
        // field has no value.
        val password = values[RegistrationInputType.PASSWORD]?.toString()
        val name = values.getTrimmedValue(RegistrationInputType.FIRST_NAME)
        val surname = values.getTrimmedValue(RegistrationInputType.LAST_NAME)
        val jmbg = values.getTrimmedValue(RegistrationInputType.JMBG)
        val address = values.getTrimmedValue(RegistrationInputType.ADDRESS)
        val city = values.getTrimmedValue(RegistrationInputType.CITY)
        // The country of residence is always sent as this fixed code, whatever the country picker
        // shows.
        val countryOfResidence = "RS"
        // With no prefix, the phone is sent as null even when a number was typed. Otherwise the
        // prefix and the trimmed number are passed to o.
        val phone = registrationState.phonePrefix?.let {
            com.google.crypto.tink.shaded.protobuf.U_2.o(
                it,
                values.getTrimmedValue(RegistrationInputType.PHONE)
            )
        }

        // The cast throws ClassCastException if the injected UserManager is not a UserRepository.
        // Results are observed on the main thread, so both handlers and doFinally update state
        // there.
        disposables += (userManager as UserRepository).register(
            registrationData = UserRegistrationData(
                username = username,
                email = email,
                password = password,
                firstName = name,
                lastName = surname,
                jmbg = jmbg,
                address = address,
                city = city,
                countryOfResidence = countryOfResidence,
                mobilePhone = phone,
                isAcceptedTerms = registrationState.isTermsAccepted,
                isGdprAccepted = registrationState.isPrivacyAccepted,
                isPep = registrationState.isPepAccepted,
                iovationBlackBox = registrationContext.iovationBlackBox,
                deviceRequestId = registrationContext.deviceRequestId
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { stateRelay.updateState { it.copy(isLoading = false) } }
            .subscribe(
                { onRegistrationSuccess(registrationContext, inputState, registrationState) },
                { onRegistrationError(registrationContext, it) }
            )
    }
}

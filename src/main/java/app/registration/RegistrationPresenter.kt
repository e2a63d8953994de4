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
import io.reactivex.rxjava3.kotlin.addTo
import app.progress.AssetListRepository
import kotlinx.coroutines.rx3.asObservable
import logging.ErrorLogger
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
     * County and city are picked together; county is only sent in picker mode.
     */
    override val cityPickerType: ItemPickerType = ItemPickerType.CITY_COUNTY

    override fun prepareBindings() {
        // Loads the bonus flag only while it is unset, so a value already in state is kept and not
        // fetched again.
        if (stateRelay.state.canDisplayAnyByCode == null) {
            // Both subscription and delivery are on the UI scheduler, so the reducer always runs
            // on the UI thread.
            launchConfigProvider.launchConfig
                .asObservable()
                .observeOn(AppSchedulers.ui)
                .subscribeOn(AppSchedulers.ui)
                .subscribe(
                    { launchConfig -> reducer() { it.copy(canDisplayAnyByCode = launchConfig.canDisplayAnyBonus()) } },
                    ErrorLogger::logThrowable,
                )
                .addTo(disposables)
        }
    }

    override fun onButtonClick(data: ButtonState) {
        val state = stateRelay.state
        val inputState = inputStateRelay.state
        // Clicks do nothing until the widget state exists, because the enabled checks and links
        // below need it.
        val widgetState = widgetState ?: return
        when (data.type) {
            RegistrationButtonType.LOGIN -> {
                // Re-checks the enabled state here, so a click that reaches this handler while the
                // button is disabled sends no request.
                if (validator.isButtonEnabled(data.type, widgetState)) {
                    reducer { it.copy(isLoading = true) }

                    val registrationData = ValidateRegistrationData(
                        login = inputState.inputs.getTrimmedValue(RegistrationInputType.USERNAME),
                        email = inputState.inputs.getTrimmedValue(RegistrationInputType.EMAIL),
                        password = inputState.inputs[RegistrationInputType.PASSWORD]?.toString(),
                    )

                    // This only validates username, email and password; no account is created on
                    // this path.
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

            RegistrationButtonType.REGISTER -> {
                if (validator.isButtonEnabled(data.type, widgetState)) {
                    // Logs out any current session before creating the new account.
                    userSessionHandler.userLogout()
                    reducer { it.copy(isLoading = true) }

                    // PESEL mode decides which identity fields are sent: with PESEL, address,
                    // passport and birth date are left null.
                    val peselEnabled = state.isPeselMode(widgetState.userFeatureAccountConfig)
                    // In picker mode, county and city come from the picked values in state, not
                    // from typed text.
                    val cityEnabled = state.isItemPickerMode(widgetState.userFeatureAccountConfig)

                    // Address, passport and birth date are only sent when PESEL is not used
                    val registrationData = UserRegistrationData(
                        login = inputState.inputs.getTrimmedValue(RegistrationInputType.USERNAME),
                        email = inputState.inputs.getTrimmedValue(RegistrationInputType.EMAIL),
                        password = inputState.inputs.getTrimmedValue(RegistrationInputType.PASSWORD),
                        firstName = inputState.inputs.getTrimmedValue(RegistrationInputType.FIRST_NAME),
                        lastName = inputState.inputs.getTrimmedValue(RegistrationInputType.LAST_NAME),
                        pesel = if (peselEnabled) inputState.inputs.getTrimmedValue(RegistrationInputType.PESEL) else null,
                        county = if (!peselEnabled && cityEnabled) state.county else null,
                        city = if (!peselEnabled) {
                            // City comes from the picker when it is enabled, otherwise from the
                            // typed CITY field.
                            if (cityEnabled) state.city else inputState.inputs.getTrimmedValue(RegistrationInputType.CITY)
                        } else {
                            // In PESEL mode no city is sent.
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
                        birthDate = state.birthDate
                            ?.format("YYYY-MM-dd")
                            .takeIf { !peselEnabled },
                        marketingConsent = state.marketingConsent,
                        termsAccepted = state.consentsAccepted,
                        ageConfirmed = true,
                        privacyAccepted = state.consentsAccepted,
                        dataProcessingAccepted = state.consentsAccepted,
                        coupon = inputState.inputs.getTrimmedValue(RegistrationInputType.COUPON)?.takeIf { it.isNotBlank() },
                        dynamicLink = widgetState.dynamicLink,
                        secondaryDynamicLink = widgetState.secondaryDynamicLink,
                    )

                    // doOnSuccess sits before observeOn, so onAccountRegistered runs before the
                    // switch to the main thread and before onRegistrationSuccess.
                    userManager
                        .registerAccount(registrationData)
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
}

/*
 * Drives a multi-step registration form through three parcelable state stores: one for step and
 * form state, one for raw input values and one for the server's per-field errors. onStart combines
 * these stores with the account config, maps the result on the background scheduler and hands each
 * view state to the view on the main thread. bindInputStream and bindSecondInputStream subscribe
 * each input's text stream once per start cycle, and pause clears those bindings so the next
 * onStart can bind again. Failed registrations go through mapErrorToFieldErrors, which either
 * fills the error store or leaves a snackbar to onRegistrationError. After success, a resend
 * cooldown timer is set from the stored sent timestamp, and every onStart sets it again.
 */
package registration3

import app.analytics.user.UserEventLogger
import app.analytics2.AnalyticsHolder
import app.content.LaunchConfigProvider
import app.consent.IovationManager
import app.consent.UserManager
import app.consent.UserRepository
import app.logging.ErrorLogger as ThrowableLogger
import app.di.modules2.ObnetiaSelector
import app.remotemessages.DispatchingRunnable
import app.effects.KycDocumentEffect
import api.ApiException
import app.logging.ErrorLogger as ErrorLogConsumer
import app.featureflags3.ConfigProvider
import app.functions.BoundFunction
import logging.Log2
import app.logging.ErrorLogger as LogErrorConsumer
import app.lambda.RegistrationFieldValidator
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.registration.ui.ItemPickerConsumer
import app.registration.ui.RegistrationEventHandler
import app.registration.ui.RegistrationResultConsumer
import app.registration.ui.RegistrationFragment
import app.registration.ui.RegistrationListener
import app.registration.ui.RegistrationUpdater
import app.presentation.base.InteractorPresenter
import app.progress.AssetListRepository
import app.progress.ItemPickerService
import social.UserSocialProvider
import app.sociallogin.SocialProviderImpl
import app.state.ParcelableStateStore
import app.text.spans.ClickableTextSpan
import app.ui3.UiHelpers
import app.snackbar3.SnackbarInfo
import app.lambda.RegistrationInputValidator
import app.consumers.ViewStateConsumer
import registrationview.RegistrationView
import registration.presentation.RegistrationMapper
import registration2.PickerItemData
import registration2.RegistrationContext

import com.norrivia.link.DynamicLinkManager;
import com.norrivia.user.data.rest.model.ErrorItem
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData;
import com.norrivia.user.feature.itempicker.model.ItemPickerType;
import com.norrivia.user.feature.registration.common.error.RegistrationError
import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState;
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData;
import com.norrivia.user.feature.registration.common.models.RegistrationInputState;
import com.norrivia.user.feature.registration.common.models.RegistrationInputType;
import com.norrivia.user.feature.registration.common.models.RegistrationPickerType;
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType;
import com.norrivia.user.feature.registration.common.models.RegistrationState;
import com.norrivia.user.feature.registration.common.models.RegistrationStepType;
import com.norrivia.user.feature.registration.common.models.ResendEmailButtonState;
import com.norrivia.user.navigation.UserDialogScreenType;
import com.norrivia.user.navigation.UserScreenType

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable

import org.joda.time.DateTime
import org.joda.time.Duration

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Base presenter for the registration screens. Step, input and API-error state live in three
 * separate stores that onStart() combines; subclasses supply prepareBindings() and cityPickerType.
 */
abstract class BaseRegistrationPresenter(
    val argsData: RegistrationArgsData,
    open val mapper: RegistrationMapper,
    open val apiMapper: RegistrationFieldValidator,
    val socialProvider: UserSocialProvider,
    val userFeatureAccountConfigProvider: ConfigProvider,
    val dynamicLinkManager: DynamicLinkManager,
    val itemPickerReader: AssetListRepository,
    val userManager: UserManager,
    val analyticsEventLogger: UserEventLogger,
    iovationManager: IovationManager,
    val validator: RegistrationInputValidator,
) : InteractorPresenter<RegistrationView>(), FragmentCallbacks, RegistrationListener {

    var coordinator: RegistrationContext? = null

    /**
     * Holds the one pending resend-cooldown timer. scheduleResendTimer disposes the old timer
     * before storing a new one, and pause disposes it, so no two timers run at once.
     */
    var timerDisposable: Disposable? = null

    /**
     * pause disposes this next to the timer; nothing in this class assigns it, so it stays null
     * unless another caller sets it.
     */
    var pendingDisposable: Disposable? = null

    /**
     * These run once per presenter instance, not on every onStart(), so a pause and start does not
     * log the step-1 screen again.
     */
    init {
        analyticsEventLogger.trackEvent(null, "Registration_Step1")
        analyticsEventLogger.logEvent(null, "Registration_Step1")
        analyticsEventLogger.screenVisitAnalyticsLogger.trackSessionScreenVisit("registration_account_details")
        // The Completable is subscribed on the io scheduler and its Disposable is not kept, so
        // pause and clearing the presenter's subscriptions do not cancel it.
        val iovationCompletable = Completable.fromRunnable(DispatchingRunnable(20, iovationManager)).subscribeOn(Schedulers.io())
        iovationCompletable.subscribe()
    }

    /**
     * Keyed by input type. A present key means bindSecondInputStream has already subscribed that
     * type, so later calls for it are ignored until pause clears the map.
     */
    val secondInputStreams: LinkedHashMap<RegistrationInputType, Observable<CharSequence>> = LinkedHashMap()

    /**
     * Same bookkeeping for bindInputStream; the two maps are separate, so one input type can be
     * bound once in each.
     */
    val firstInputStreams: LinkedHashMap<RegistrationInputType, Observable<CharSequence>> = LinkedHashMap()

    /**
     * Built positionally: the form starts on RegistrationStepType.FIRST with the resend button
     * DISABLED. Every later change is an updateState copy, and onStart feeds this store straight
     * into combineLatest.
     */
    val stateRelay: ParcelableStateStore<RegistrationState> = ParcelableStateStore(
        RegistrationState(
            RegistrationStepType.FIRST, false, null, null, null, null, null, null,
            false, null, null, null, null, false, false, false, false, false, null, null, null, null, null, false,
            null, true, false, null, "", ResendEmailButtonState.DISABLED, 18,
        )
    )

    /**
     * Raw input values by input type, starting empty; onStart reads this store through a 600 ms
     * debounce, so typing does not recompute the view state on every keystroke.
     */
    val inputStateRelay: ParcelableStateStore<RegistrationInputState> = ParcelableStateStore(RegistrationInputState(emptyMap(), true))

    /**
     * Server field errors, starting empty. In this class only mapErrorToFieldErrors writes it, and
     * only when it found at least one error, so a failure with no matches leaves earlier errors in
     * place.
     */
    val apiErrorRelay: ParcelableStateStore<RegistrationApiErrorInputState> = ParcelableStateStore(RegistrationApiErrorInputState(emptyMap()))

    /**
     * Open so a subclass can show a different list; onAction passes this and
     * countryOfResidencePickerType to the item picker dialog for those rows.
     */
    open val nationalityPickerType: ItemPickerType = ItemPickerType.NATIONALITY

    open val countryOfResidencePickerType: ItemPickerType = ItemPickerType.COUNTRY_OF_RESIDENCE

    // Years subtracted from today for the latest selectable date of birth.
    open val minimumAge: Int = 18

    // Years subtracted from today for the initially shown date of birth.
    open val defaultAge: Int = 20

    /**
     * False here, so mapErrorToFieldErrors skips the error-item mapping and uses only fieldErrors
     * unless a subclass overrides this.
     */
    open val isFeatureEnabled: Boolean
        get() = false

    /**
     * Called first in every onStart, before any stream is combined, so the subclass's bindings are
     * in place when the view-state pipeline starts.
     */
    abstract fun prepareBindings()

    /**
     * When null, tapping the city picker row does nothing (see onAction).
     */
    abstract val cityPickerType: ItemPickerType?

    fun mapErrorToFieldErrors(throwable: Throwable): Map<RegistrationInputType, CharSequence> {
        // Returns the per-input messages for a failure; any failure that is not an ApiException
        // returns an empty map and leaves the store alone. Sources are tried in order: error items
        // (only with isFeatureEnabled), then fieldErrors if nothing mapped. Example: fieldErrors
        // {"email": "taken", "iban": "bad"} gives EMAIL→"taken", IBAN→"bad".
        var errorMap: MutableMap<RegistrationInputType, CharSequence> = LinkedHashMap()
        // Found below through errorItems.contains, which relies on ErrorItem's equality with this
        // code, the "email" field name and a null third value.
        val duplicateDataError = ErrorItem(RegistrationError.DUPLICATE_DATA.errorCode, "email", null)
        if (throwable is ApiException) {
            if (isFeatureEnabled) {
                val errorItems = throwable.error.errors
                val itemErrors = LinkedHashMap<RegistrationInputType, CharSequence>()
                // API field names and the inputs they belong to.
                val inputTypesByField = listOf(
                    "email" to RegistrationInputType.EMAIL,
                    "username" to RegistrationInputType.USERNAME,
                    "password" to RegistrationInputType.PASSWORD,
                    "firstName" to RegistrationInputType.FIRST_NAME,
                    "lastName" to RegistrationInputType.LAST_NAME,
                    "jmbg" to RegistrationInputType.JMBG,
                    "phone" to RegistrationInputType.PHONE,
                    "city" to RegistrationInputType.CITY,
                    "address" to RegistrationInputType.ADDRESS,
                    "documentNumber" to RegistrationInputType.DOCUMENT_NUMBER,
                    "dateOfBirth" to RegistrationInputType.DATE_OF_BIRTH_INPUT,
                )
                if (errorItems != null) {
                    for (errorItem in errorItems) {
                        // Takes the first pair whose API name equals the item's fieldName. Items
                        // with unlisted names are dropped, and a later item for the same input
                        // replaces the message of an earlier one.
                        val match = inputTypesByField.firstOrNull { it.first == errorItem.fieldName }
                        if (match != null) {
                            val (field, inputType) = match
                            // The message is looked up by field name using the whole exception; a
                            // null result is stored as an empty string, so the input type still
                            // gets an entry.
                            val message = apiMapper.errorMapper.getErrorMessage(null, field, throwable)
                            itemErrors[inputType] = message ?: ""
                        }
                    }
                }
                // This replaces the map even when no item matched, so errorMap can still be empty
                // and the fieldErrors fallback below then runs.
                errorMap = itemErrors
            }
            if (errorMap.isEmpty()) {
                // Fallback used when no error item mapped: the API's map from field name to
                // message.
                val fieldErrors = throwable.error.fieldErrors
                if (fieldErrors != null && !fieldErrors.isEmpty()) {
                    val apiFieldErrors = throwable.error.fieldErrors!!
                    val mappedErrors = LinkedHashMap<RegistrationInputType, CharSequence>()
                    apiFieldErrors["email"]?.let { mappedErrors[RegistrationInputType.EMAIL] = it }
                    apiFieldErrors["username"]?.let { mappedErrors[RegistrationInputType.USERNAME] = it }
                    apiFieldErrors["password"]?.let { mappedErrors[RegistrationInputType.PASSWORD] = it }
                    apiFieldErrors["firstName"]?.let { mappedErrors[RegistrationInputType.FIRST_NAME] = it }
                    apiFieldErrors["lastName"]?.let { mappedErrors[RegistrationInputType.LAST_NAME] = it }
                    // cnp, pesel, iban, bankAccountNumber and postalCode exist only in this
                    // fallback; jmbg, city and dateOfBirth exist only in the error-item list
                    // above.
                    apiFieldErrors["cnp"]?.let { mappedErrors[RegistrationInputType.CNP] = it }
                    apiFieldErrors["address"]?.let { mappedErrors[RegistrationInputType.ADDRESS] = it }
                    apiFieldErrors["phone"]?.let { mappedErrors[RegistrationInputType.PHONE] = it }
                    apiFieldErrors["pesel"]?.let { mappedErrors[RegistrationInputType.PESEL] = it }
                    apiFieldErrors["iban"]?.let { mappedErrors[RegistrationInputType.IBAN] = it }
                    // bankAccountNumber targets the same IBAN input and is written after iban, so
                    // if both are present its message wins.
                    apiFieldErrors["bankAccountNumber"]?.let { mappedErrors[RegistrationInputType.IBAN] = it }
                    apiFieldErrors["postalCode"]?.let { mappedErrors[RegistrationInputType.ZIP_CODE] = it }
                    // documentNumber goes to PASSPORT here but to DOCUMENT_NUMBER in the
                    // error-item mapping.
                    apiFieldErrors["documentNumber"]?.let { mappedErrors[RegistrationInputType.PASSPORT] = it }
                    errorMap = mappedErrors
                }
            }
            val errorItems = throwable.error.errors
            // This runs whichever source filled the map. When the duplicate-e-mail item is
            // present, the EMAIL message is rebuilt as a spannable with the resolved try-login
            // text, an UnderlineSpan and a ClickableTextSpan of type LOG_IN, the type
            // onSpannableClicked answers by opening the login screen.
            if (errorItems != null && errorItems.contains(duplicateDataError)) {
                val emailErrorMessage = SpannableStringBuilder(errorMap[RegistrationInputType.EMAIL])
                com.bumptech.glide.c_2.o(emailErrorMessage)
                com.bumptech.glide.c_2.p(
                    emailErrorMessage,
                    mapper.resolveText("account.errors.fields.emailAlreadyExists.tryLogin"),
                    UnderlineSpan(),
                    ClickableTextSpan(null, RegistrationSpannableClickType.LOG_IN.toString()),
                )
                errorMap[RegistrationInputType.EMAIL] = emailErrorMessage
            }
            // This is independent of the sources above: the CouponNotFound message code always
            // adds a COUPON error, even when nothing else matched.
            if (throwable.error.messageCode == "CouponNotFound") {
                errorMap[RegistrationInputType.COUPON] = mapper.resolveText("label_coupon_code_input_error_message")
            }
            // The store is replaced, not merged, so errors from an earlier failure vanish for
            // inputs this failure does not name; an empty result leaves the store unchanged.
            if (errorMap.isNotEmpty()) {
                apiErrorRelay.updateState { RegistrationApiErrorInputState(errorMap) }
            }
        }
        // onRegistrationError shows a snackbar when this map is empty.
        return errorMap
    }

    fun bindInputStream(
        inputType: RegistrationInputType,
        observable: Observable<CharSequence>,
    ) {
        // The map entry marks the type as bound, and distinctUntilChanged drops repeated values. A
        // second call for the same type before pause is ignored, even with a different observable.
        // The observer joins disposables with the presenter's other subscriptions.
        val inputStreams = firstInputStreams
        if (inputStreams[inputType] == null) {
            inputStreams[inputType] = observable
            val distinctInputs = observable.distinctUntilChanged()
            val inputObserver = LambdaObserver(
                KycDocumentEffect(this, 2, inputType),
                LogErrorConsumer(Log2.tree, 15),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer(),
            )
            distinctInputs.subscribe(inputObserver)
            disposables.add(inputObserver)
        }
    }

    fun bindSecondInputStream(
        inputType: RegistrationInputType,
        observable: Observable<CharSequence>,
    ) {
        // Mirrors bindInputStream, using the second map and its own observer.
        val inputStreams = secondInputStreams
        if (inputStreams[inputType] == null) {
            inputStreams[inputType] = observable
            val distinctInputs = observable.distinctUntilChanged()
            val inputObserver = LambdaObserver(
                ObnetiaSelector(this, 1, inputType),
                ErrorLogConsumer(Log2.tree, 5),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer(),
            )
            distinctInputs.subscribe(inputObserver)
            disposables.add(inputObserver)
        }
    }

    /**
     * Empty here; onContinuePressed delegates to it, so the continue button does nothing unless a
     * subclass overrides this.
     */
    open fun onContinue() {}

    override fun onContinuePressed() = onContinue()

    /** The identity provider's sign-in result: its code (under "identityResultCode") is kept in the form state. */
    fun onActivityResultReceived(result: ActivityResult) {
        // The state changes only when both RESULT_OK and a non-null code are present; a cancelled
        // sign-in or a missing extra leaves it unchanged.
        val code = result.data?.getStringExtra("identityResultCode")
        if (result.resultCode == Activity.RESULT_OK && code != null) {
            stateRelay.updateState { it.copy(identityProviderResult = code) }
        }
    }

    /** Opens the phone-prefix picker on the prefix now chosen; the pick comes back through onStart's picker results. */
    override fun openCountriesList() {
        UiHelpers.showDialog(
            view() as NavigationHandler,
            UserDialogScreenType.ITEM_PICKER_DIALOG,
            ItemPickerArgsData(stateRelay.currentState().phonePrefix, null, ItemPickerType.PHONE_PREFIX),
            4,
        )
    }

    override fun openContactSupport() {
        UiHelpers.showDialog(view() as NavigationHandler, UserDialogScreenType.CONTACT_DIALOG)
    }

    /** Opens the device's e-mail app, where the activation e-mail waits. */
    override fun openEmailProviderPage() {
        // Builds a selector intent for the e-mail app category; NEW_TASK starts it in its own
        // task. With no matching app installed, startActivity throws ActivityNotFoundException.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        (view() as Fragment).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Sends the activation e-mail again to the address the registration used; the button waits
     * while the request runs, then for the resend cooldown (RegistrationEventHandler 3) or, on a
     * failure, can be tapped again (RegistrationEventHandler 2).
     */
    override fun resendEmail() {
        // With no stored address the call returns before any state change, so the button stays as
        // it was.
        val email = stateRelay.currentState().email ?: return
        // Set before the request, so the loading flag and CLICKED button state are in place while
        // it runs.
        stateRelay.updateState { it.copy(isEmailRequestLoading = true, emailButtonState = ResendEmailButtonState.CLICKED) }
        // The cast needs the injected UserManager to be a UserRepository, or it throws
        // ClassCastException. The result is observed on the main thread, and the subscription
        // joins disposables.
        disposables.add(
            (userManager as UserRepository).sendActivationEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ RegistrationEventHandler(this, 3).accept(Unit) }, RegistrationEventHandler(this, 2))
        )
    }

    override fun onResume() = resume()

    override fun onStop() = stop()

    override fun onManualEntryClick() {
        // Toggles the flag, so two taps restore the original state.
        stateRelay.updateState { it.copy(isManualEntryCollapsed = !it.isManualEntryCollapsed) }
    }

    /** Log in opens the login screen, contact the contact dialog; terms, privacy policy and support e-mail open the account config's pages. */
    override fun onSpannableClicked(type: RegistrationSpannableClickType) {
        // The view is cast up front, so every branch, including the config-based ones, needs the
        // view to be a NavigationHandler.
        val handler = view() as NavigationHandler
        when (type) {
            RegistrationSpannableClickType.LOG_IN -> UiHelpers.navigate(handler, UserScreenType.LOGIN)
            RegistrationSpannableClickType.CONTACT -> UiHelpers.showDialog(handler, UserDialogScreenType.CONTACT_DIALOG)
            else -> disposables.add(
                userFeatureAccountConfigProvider.configFlow.asObservable().firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ config ->
                        when (type) {
                            // The config is taken once through firstOrError and handled on the
                            // main thread; a flow that completes without a value reaches the
                            // Log2.e handler instead.
                            RegistrationSpannableClickType.TERMS -> handler.openUrl(config.termsInfoUrl)
                            RegistrationSpannableClickType.PRIVACY_POLICY -> handler.openUrl(config.privacyPolicyFaqUrl)
                            else -> (view() as Fragment).startActivity(
                                Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", config.contactEmail, null))
                            )
                        }
                    }, { Log2.e(it) })
            )
        }
    }

    open fun onMessage(message: String?) {}

    /**
     * What the screen tells its presenter when its view goes (RegistrationFragment.onDestroyView); the start of the
     * presenter itself is onStart.
     */
    open fun onViewDestroyed() {}

    /**
     * Opens the picker for the tapped row, seeded with the value now chosen; picks come back
     * through ItemPickerService.selectedItemSubject, which onStart subscribes.
     */
    fun onAction(data: PickerItemData) {
        val state = stateRelay.currentState() as RegistrationState
        when (data.pickerType) {
            RegistrationPickerType.NATIONALITY -> UiHelpers.showDialog(
                view() as NavigationHandler,
                UserDialogScreenType.ITEM_PICKER_DIALOG,
                ItemPickerArgsData(state.nationalityId, null, nationalityPickerType),
                4,
            )
            RegistrationPickerType.COUNTRY_OF_RESIDENCE -> UiHelpers.showDialog(
                view() as NavigationHandler,
                UserDialogScreenType.ITEM_PICKER_DIALOG,
                ItemPickerArgsData(state.countryOfResidenceId, null, countryOfResidencePickerType),
                4,
            )
            RegistrationPickerType.CITY_PICKER -> {
                // Both the city and region ids go into the dialog's arguments.
                val pickerType = cityPickerType
                if (pickerType != null) {
                    UiHelpers.showDialog(
                        view() as NavigationHandler,
                        UserDialogScreenType.ITEM_PICKER_DIALOG,
                        ItemPickerArgsData(state.cityId, state.regionId, pickerType),
                        4,
                    )
                }
            }
            RegistrationPickerType.DATE_OF_BIRTH -> {
                val fragment = view() as Fragment
                // The preselected date is the stored date of birth, or else today minus defaultAge
                // years (20 unless overridden).
                var selectedDateTime = state.dateOfBirth
                if (selectedDateTime == null) {
                    selectedDateTime = DateTime().minusYears(defaultAge)
                }
                // The range runs from one day after today minus 100 years to today minus
                // minimumAge. With minimumAge 18, the latest selectable day is today's date 18
                // years back.
                val minDateTime = DateTime().minusYears(100).plusDays(1)
                val maxDateTime = DateTime().minusYears(minimumAge)
                val action = RegistrationUpdater(this, 0)
                val context = fragment.requireContext()
                val listener = DateSetListener(action, selectedDateTime)
                val year = selectedDateTime.year
                // DatePickerDialog months are zero based.
                val month = selectedDateTime.chronology.monthOfYear().get(selectedDateTime.millis) - 1
                val day = selectedDateTime.chronology.dayOfMonth().get(selectedDateTime.millis)
                // Theme 0 makes the dialog use the context's default date picker theme.
                val dialog = DatePickerDialog(context, 0, listener, year, month, day)
                // Both limits are set on the picker in epoch millis before show(), so they apply
                // from the first frame.
                dialog.datePicker.minDate = minDateTime.millis
                dialog.datePicker.maxDate = maxDateTime.millis
                val window = dialog.window
                if (window != null) {
                    val windowContext = fragment.requireContext()
                    window.setBackgroundDrawable(UiHelpers.resolveDrawableAttr(windowContext, 2130970853))
                }
                dialog.show()
            }
            RegistrationPickerType.DOCUMENT_TYPE,
            RegistrationPickerType.FULL_NAME -> {}
        }
    }

    /** A registration the server accepted: the success step is shown from the screen's top. */
    fun onRegistrationSuccess(context: RegistrationContext, inputState: RegistrationInputState, state: RegistrationState) {
        (view() as RegistrationFragment).scrollToTop()
        // Completion logs the screen visit, moves the state on and starts the resend cooldown.
        onRegistrationComplete()
    }

    /**
     * A refused registration is reported and loading ends; the server's field errors go to their inputs, any other
     * error to a snackbar.
     */
    fun onRegistrationError(context: RegistrationContext, throwable: Throwable) {
        // The error reaches analytics first, and isLoading is cleared even when the error maps
        // onto fields.
        analyticsEventLogger.logRegistrationError(throwable)
        stateRelay.updateState { it.copy(isLoading = false) }
        // This call also writes any mapped errors to apiErrorRelay, so it both decides between
        // field display and snackbar and updates the inputs.
        if (mapErrorToFieldErrors(throwable).isEmpty()) {
            (view() as RegistrationFragment).showSnackbar(SnackbarInfo(message = throwable.message))
        }
    }

    fun onRegistrationComplete() {
        analyticsEventLogger.screenVisitAnalyticsLogger.trackSessionScreenVisit("registration_complete")
        // scheduleResendTimer runs after this update, so it reads emailSentTimestamp from the
        // updated state; if that is still null, no timer starts.
        stateRelay.updateState { RegistrationUpdater(this, 1)(it) as RegistrationState }
        scheduleResendTimer()
    }

    fun scheduleResendTimer() {
        // Without a sent timestamp no new timer is set, and any existing one keeps running.
        val emailSentAt = (stateRelay.currentState() as RegistrationState).emailSentTimestamp
        if (emailSentAt != null) {
            // The timestamp is subtracted from SystemClock.elapsedRealtime, so it must be on that
            // clock, not wall time. Example: sent at 1,000,000 and now 1,030,000 gives a delay of
            // 120,000 − 30,000 = 90,000 ms; past 120 s the delay goes negative, and
            // Observable.timer fires at once.
            val sentAtMillis = emailSentAt.toLong()
            // Disposing first keeps one timer even when onStart and onRegistrationComplete both
            // schedule.
            timerDisposable?.dispose()
            // Fires once the resend cooldown, counted from the last sent e-mail, is over.
            val timer = Observable.timer(
                Duration.standardSeconds(120L).millis - (SystemClock.elapsedRealtime() - sentAtMillis),
                TimeUnit.MILLISECONDS,
                schedulers().background,
            )
            // The tick arrives on the background scheduler, with no hop to the main thread.
            val timerObserver = LambdaObserver(
                ItemPickerConsumer(this, 1),
                LogErrorConsumer(Log2.tree, 18),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer(),
            )
            timer.subscribe(timerObserver)
            // Kept in its own field, not in disposables, so it can be replaced and disposed on its
            // own.
            timerDisposable = timerObserver
        }
    }

    override fun onAttach() {}

    override fun onDetach() {}

    /**
     * Clearing the input maps is required: otherwise bind calls from the next onStart() would see
     * the types as already bound and never subscribe the new streams.
     */
    final override fun pause() {
        clearSubscriptions()
        secondInputStreams.clear()
        firstInputStreams.clear()
        // The timers live in their own fields, so they are disposed here apart from the cleared
        // subscriptions.
        timerDisposable?.dispose()
        pendingDisposable?.dispose()
    }

    final override fun onStart() {
        prepareBindings()
        val unit = TimeUnit.MILLISECONDS
        val backgroundScheduler = schedulers().background
        // The input state reaches the combination only after 600 ms without a change, timed on the
        // background scheduler.
        val debouncedInputs = inputStateRelay.debounce(600L, unit, backgroundScheduler)
        // Current input state first, then debounced changes.
        val inputStates = Observable.concat(Observable.just(inputStateRelay.currentState()), debouncedInputs)
        val accountConfig = userFeatureAccountConfigProvider.configFlow.asObservable()
        // combineLatest waits until every source has emitted once, so the first view state also
        // waits for the account config flow's first value. After that, a change in any of the four
        // sources yields a new value through RegistrationEventHandler(this, 0).
        val combinedStates = Observable.combineLatest(stateRelay, inputStates, apiErrorRelay, accountConfig, RegistrationEventHandler(this, 0))
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        // Threading: the combination and RegistrationResultConsumer run on the emitting thread,
        // mapping with the mapper runs on the background scheduler, and only the view consumer
        // runs on the main thread.
        val observedStates = combinedStates.doOnNext(RegistrationResultConsumer(this, 0))
            .observeOn(schedulers().background)
        val uiStates = observedStates.map(BoundFunction(18, mapper))
        val viewStates = uiStates.doOnNext(RegistrationEventHandler(this, 1))
            .observeOn(AndroidSchedulers.mainThread())
        // An error anywhere in this chain ends the subscription and is only logged; the view gets
        // no new states until the next onStart.
        val viewStateObserver = LambdaObserver(
            ViewStateConsumer(15, view() as RegistrationView),
            ThrowableLogger(Log2.tree, 20),
            emptyAction,
            Functions.emptyConsumer(),
        )
        viewStates.subscribe(viewStateObserver)
        disposables.add(viewStateObserver)

        // Shared picker-result subject; a new observer is subscribed on every onStart.
        val pickerResults = ItemPickerService.selectedItemSubject
        val pickerObserver = LambdaObserver(
            ItemPickerConsumer(this, 0),
            LogErrorConsumer(Log2.tree, 16),
            emptyAction,
            Functions.emptyConsumer(),
        )
        pickerResults.subscribe(pickerObserver)
        disposables.add(pickerObserver)

        // Tracker events are subscribed on the background scheduler, pass
        // RegistrationResultConsumer(this, 1) and reach the view on the main thread.
        val trackerEvents = AnalyticsHolder.tracker.subscribeOn(schedulers().background)
        val trackerUpdates = trackerEvents.doOnNext(RegistrationResultConsumer(this, 1))
            .observeOn(AndroidSchedulers.mainThread())
        val trackerObserver = LambdaObserver(
            BoundFunction(19, view() as RegistrationView),
            LogErrorConsumer(Log2.tree, 17),
            emptyAction,
            Functions.emptyConsumer(),
        )
        trackerUpdates.subscribe(trackerObserver)
        disposables.add(trackerObserver)

        // The cast works as a check: it throws ClassCastException at start if the provider is not
        // a SocialProviderImpl.
        socialProvider as SocialProviderImpl
        val socialEvents = Observable.empty<Any>()
        val socialObserver = LambdaObserver(
            RegistrationResultConsumer(this, 2),
            ThrowableLogger(Log2.tree, 21),
            emptyAction,
            Functions.emptyConsumer(),
        )
        socialEvents.subscribe(socialObserver)
        disposables.add(socialObserver)
        // Starts the cooldown again after pause disposed it, using the stored sent timestamp, so
        // the time left is kept rather than restarted.
        scheduleResendTimer()
    }
}

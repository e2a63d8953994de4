/*
 * Drives the Poland KYC form screen by merging four sources into a TelvaRoFormDataWrapper: the
 * user stream, the account config flow, the form state and the input state. Each merged snapshot
 * is turned into a TelvaRoFormUiState off the main thread, then rendered on the main thread. Text
 * inputs feed inputStateSubject, and input state changes push field names into textSubject, whose
 * values reach the analytics logger. Server field errors are mapped back into per-input messages.
 * Subscriptions made in onStart and onFirstResume go into disposables, which pause clears.
 */
package app.poland.kyc

import app.analytics.user.UserFeatureSubscriber
import app.analytics.user.UserEventLogger
import app.config.KycConfigSource
import app.consent.UserManager
import app.consent.UserRepository
import app.content.LaunchConfigProvider
import app.events.FormEvents
import app.featureflags3.ConfigProvider
import app.clicklisteners.UiStateCallable
import kycform.KycFormStrings
import kycform.KycFormErrorMessages
import app.navigation4.FragmentCallbacks
import api.ApiException
import app.telvaro.TelvaRoFormDataWrapper
import app.telvaro.TelvaRoFormStaticUiState
import app.telvaro.TelvaRoFormUiState
import app.adapter.LambdaAdapter
import android.os.Bundle
import user.model.mapping.getErrorMessage
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import app.user.session.UserSession
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.asObservable
import logging.Log2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TelvaRoFormPresenter(
    val mapper: KycFormStrings,
    val apiMapper: KycFormErrorMessages,
    val userManager: UserManager,
    val userFeatureAccountConfigProvider: ConfigProvider,
    val analyticsEventLogger: UserEventLogger,
    val kycAnalyticsLogger: UserFeatureSubscriber,
) : InteractorPresenter<TelvaRoFormFragment>(), FragmentCallbacks {

    /**
     * Backing field for validationDisposable; pause disposes it and resets it to null.
     */
    var activeSubscription: Disposable? = null
    /**
     * Overwritten by the user stream in onFirstResume on every user emission, and also readable
     * and writable through session.
     */
    var userSession: UserSession? = null
    /**
     * Holds the latest merged snapshot and is overwritten each time the combined stream in
     * onFirstResume emits.
     */
    var formDataWrapper: TelvaRoFormDataWrapper? = null

    /** The latest bank-account validation request (ValidationConsumer): the subscription pause() disposes. */
    var validationDisposable: Disposable?
        get() = activeSubscription
        set(value) { activeSubscription = value }

    /** The signed-in user, as ValidationConsumer mode 0 stores it. */
    var session: UserSession?
        get() = userSession
        set(value) { userSession = value }
    /**
     * One of the four combineLatest sources, so every update to it causes a fresh render.
     */
    val formStateSubject = ParcelableStateStore(TelvaRoFormState(null, null, false))
    /**
     * Holds the typed texts and the server errors per input; onFirstResume reads it both directly
     * and debounced.
     */
    val inputStateSubject = ParcelableStateStore(TelvaRoFormInputState(emptyMap(), emptyMap()))
    /**
     * Receives input type names from observeInputStateChanges; distinctUntilChanged downstream
     * logs the same name only once when it arrives twice in a row.
     */
    private val textSubject = BehaviorSubject.createDefault("")

    /**
     * Turns the field errors of an [ApiException] into messages per input and pushes them
     * into the input state. Returns an empty map for any other error.
     */
    fun mapFieldErrors(e: Throwable): Map<TelvaRoFormInputTextType, CharSequence> {
        // Stays empty and is returned as is when the error is not an ApiException or carries no
        // field errors.
        var fieldErrorMessages: Map<TelvaRoFormInputTextType, CharSequence> = emptyMap()
        if (e is ApiException) {
            if (!e.error.fieldErrors.isNullOrEmpty()) {
                // Cannot be null here, because the check above returned false for null and empty
                // maps.
                val fieldErrors = e.error.fieldErrors!!
                val messages = LinkedHashMap<TelvaRoFormInputTextType, CharSequence>()
                // The server's own text for documentNumber is shown on the ID or passport input.
                fieldErrors["documentNumber"]?.let { messages[TelvaRoFormInputTextType.ID_OR_PASSPORT] = it }
                // The server text for the bank account is not used; a localized invalid-input
                // template is filled with the localized bank account hint instead.
                if (fieldErrors["bankAccountNumber"] != null) {
                    val localizationManager = apiMapper.localizationManager
                    messages[TelvaRoFormInputTextType.BANK_NUMBER] = localizationManager.getLocalizedString(
                        "input_error_invalid",
                        localizationManager.getLocalizedString("register_hint_bank_account_number")
                    )
                }
                fieldErrors["mobilePhone"]?.let { messages[TelvaRoFormInputTextType.PHONE] = it }
                // Both keys write the PHONE slot, so when the server sends mobilePhone and phone,
                // the phone text wins because it is written last.
                fieldErrors["phone"]?.let { messages[TelvaRoFormInputTextType.PHONE] = it }
                fieldErrorMessages = messages
            }
            // An empty result leaves the input state untouched, so earlier server errors are not
            // cleared by an unrelated failure.
            if (fieldErrorMessages.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                inputStateSubject.updateState { it.copy(inputTextApiErrors = fieldErrorMessages as Map<Any, String>) }
            }
        }
        return fieldErrorMessages
    }

    /** Logs a refused submit as the entries step's error event, with the error's message. */
    fun logErrorEvent(bundle: Bundle, error: Throwable) {
        // The analytics bundle is changed in place, so the caller's bundle keeps the ErrorMessage
        // entry.
        bundle.putString("ErrorMessage", error.getErrorMessage())
        analyticsEventLogger.logEvent(bundle, "RegistrationSecondStep_Entries_Errors")
    }

    override fun onStart() {
        // The static UI state is delivered on the main thread and passed to restoreState, and any
        // error is only logged.
        val initialViewModel = s0_2<Any>(2, UiStateCallable(2, this)).observeOn(AndroidSchedulers.mainThread())
        val observer = v0_2(Consumer<TelvaRoFormStaticUiState> { view.restoreState(it) }, 4, Consumer<Throwable> { Log2.tree.e(it) })
        initialViewModel.subscribe(observer)
        disposables.add(observer)
    }

    override fun pause() {
        // Clears the shared disposables first, then the separately held validation subscription,
        // which is not in that set.
        clearSubscriptions()
        val subscription = this.activeSubscription
        if (subscription != null) {
            subscription.dispose()
        }
        // Resetting to null makes a second pause skip the dispose call.
        this.activeSubscription = null
    }

    override fun onFirstResume() {
        // Each user is stored in userSession before it reaches the combined stream.
        val userUpdates = v_2((userManager as UserRepository).observeUser(), { userSession = it }, Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        val configObservable = userFeatureAccountConfigProvider.configFlow.asObservable()
        // With a 600 ms debounce, a burst of keystrokes yields one render after 600 ms without
        // changes.
        val debouncedInputs = inputStateSubject.debounce(600L, TimeUnit.MILLISECONDS, Schedulers.io())
        // Emits the current inputs right away, then the debounced changes.
        val inputs = Observable.concat(Observable.just(inputStateSubject.currentState()), debouncedInputs)
        // combineLatest emits nothing until all four sources have emitted once, so the first
        // render waits for both user and config.
        val formData = Observable.combineLatest(userUpdates, configObservable, formStateSubject, inputs) { user, config, formState, inputState ->
            TelvaRoFormDataWrapper(user, config, formState, inputState)
        }
        // Each snapshot is saved to formDataWrapper, and the mapping after it runs on the io
        // scheduler.
        val formDataOnComputation = v_2(formData, { formDataWrapper = it }, Functions.emptyConsumer(), Functions.EMPTY_ACTION).observeOn(Schedulers.io())
        val viewModels = io.reactivex.rxjava3.internal.operators.observable.W_2(formDataOnComputation, LambdaAdapter(25, mapper), 0)
            .observeOn(AndroidSchedulers.mainThread())
        // The cast assumes the mapping stage yields TelvaRoFormUiState; a different type fails in
        // onNext.
        val viewModelObserver = LambdaObserver<Any>({ view.render(it as TelvaRoFormUiState) }, Consumer<Throwable> { Log2.tree.e(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        viewModels.subscribe(viewModelObserver)
        disposables.add(viewModelObserver)

        val events = FormEvents.stream
        // Any form event hides the keyboard, whatever its content.
        val eventObserver = LambdaObserver<Any>({ view.hideKeyboard() }, Consumer<Throwable> { Log2.tree.e(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        events.subscribe(eventObserver)
        disposables.add(eventObserver)

        val config = KycConfigSource.load()
        val configObserver = v0_2({ view.showConfig(it) }, 4, Consumer<Throwable> { Log2.tree.e(it) })
        config.subscribe(configObserver)
        disposables.add(configObserver)

        val firstUser = z_2((userManager as UserRepository).observeUser())
        // Only users whose details are marked verified pass, and the subscriber takes no action on
        // them.
        val verifiedUser = firstUser.filter { it.details?.isVerified == true }.observeOn(AndroidSchedulers.mainThread())
        val verifiedUserObserver = verifiedUser.subscribe({ }, { Log2.tree.e(it) })
        disposables.add(verifiedUserObserver)

        // Field names are processed on the background scheduler and repeats in a row are dropped
        // before logging.
        val textChanges = io.reactivex.rxjava3.internal.operators.observable.t_2(textSubject, { it.isNotBlank() }, 1)
            .observeOn(schedulers().background)
            .distinctUntilChanged()
            .subscribeOn(schedulers().background)
        val textObserver = LambdaObserver<String>({ kycAnalyticsLogger.logInputChanged(it) }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        textChanges.subscribe(textObserver)
        disposables.add(textObserver)
    }

    /** Each text input's typed text goes into the input state; a new text clears that input's server error. */
    fun observeInputTextChanges(inputs: List<Pair<TelvaRoFormInputTextType, Observable<CharSequence>>>) {
        // InputTextUpdater gets the whole list plus the index, so it can find which input the text
        // belongs to.
        inputs.forEachIndexed { index, (_, changes) ->
            disposables.add(changes.subscribe { inputStateSubject.updateState(InputTextUpdater(inputs, index, it, true)) })
        }
    }

    /** An input whose state changes (checked, refused) is logged as an edited field, by its name. */
    fun observeInputStateChanges(inputs: List<Pair<TelvaRoFormInputTextType, Observable<BaseNorriviaTextInputView.State>>>) {
        // Each input's first emitted state is skipped, so only later changes are logged.
        inputs.forEach { (type, states) ->
            disposables.add(states.skip(1).subscribe { textSubject.onNext(type.name) })
        }
    }
}

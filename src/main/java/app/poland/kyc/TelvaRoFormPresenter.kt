package app.poland.kyc

import Ir.W_2
import app.analytics.user.KycAnalyticsLogger
import app.analytics.user.UserEventLogger
import app.config.KycConfigSource
import app.consent.UserManager
import app.events.FormEvents
import app.featureflags3.ConfigProvider
import app.mappers.KycFormStrings
import app.mappers.TelvaRoFormApiMapper
import app.navigation4.FragmentCallbacks
import api.ApiException
import app.telvaro.TelvaRoFormDataWrapper
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import app.user.session.UserSession
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TelvaRoFormPresenter(
    private val mapper: KycFormStrings,
    private val apiMapper: TelvaRoFormApiMapper,
    private val userManager: UserManager,
    private val userFeatureAccountConfigProvider: ConfigProvider,
    private val analyticsEventLogger: UserEventLogger,
    private val kycAnalyticsLogger: KycAnalyticsLogger,
) : InteractorPresenter<TelvaRoFormView>(), FragmentCallbacks {

    var activeSubscription: hr.c_2? = null
    var userSession: UserSession? = null
    var formDataWrapper: TelvaRoFormDataWrapper? = null
    /**
     * Form state starts with both values null and the flag false; it is combined into every form
     * data wrapper below.
     */
    private val formStateSubject = ParcelableStateStore(TelvaRoFormState(null, null, false))
    private val inputStateSubject = ParcelableStateStore(TelvaRoFormInputState(W_2.d(), W_2.d()))
    private val textSubject = Cr.b_2.w("")

    /**
     * Turns the field errors of an [ApiException] into messages per input and pushes them
     * into the input state. Returns an empty map for any other error.
     */
    fun mapFieldErrors(e: Throwable): Map<TelvaRoFormInputTextType, CharSequence> {
        // Stays empty, and is returned as is, for non-API errors and for API errors without field
        // errors.
        var fieldErrorMessages: Map<TelvaRoFormInputTextType, CharSequence> = W_2.d()
        if (e is ApiException) {
            if (!e.error.fieldErrors.isNullOrEmpty()) {
                val fieldErrors = e.error.fieldErrors!!
                val messages = LinkedHashMap<TelvaRoFormInputTextType, CharSequence>()
                // The server's message for documentNumber is shown unchanged on the ID or passport
                // input.
                fieldErrors["documentNumber"]?.let { messages[TelvaRoFormInputTextType.ID_OR_PASSPORT] = it }
                // Any server text for bankAccountNumber is dropped; a localized "invalid" message
                // built from the field hint is shown instead.
                if (fieldErrors["bankAccountNumber"] != null) {
                    val localizationManager = apiMapper.localizationManager
                    messages[TelvaRoFormInputTextType.BANK_NUMBER] = localizationManager.getString(
                        "input_error_invalid",
                        localizationManager.getString("register_hint_bank_account_number")
                    )
                }
                fieldErrors["mobilePhone"]?.let { messages[TelvaRoFormInputTextType.PHONE] = it }
                // Checked after mobilePhone, so when both keys are present the phone message wins.
                fieldErrors["phone"]?.let { messages[TelvaRoFormInputTextType.PHONE] = it }
                fieldErrorMessages = messages
            }
            // Only field keys matched above count; if none match, the current input errors are
            // left untouched.
            if (fieldErrorMessages.isNotEmpty()) {
                // Replaces the whole error map, so errors on inputs the server did not mention are
                // cleared.
                inputStateSubject.update { it.copy(errors = fieldErrorMessages) }
            }
        }
        return fieldErrorMessages
    }

    override fun onStart() {
        val initialViewModel = s0_2(2) { mapper.mapInitialViewModel() }.l(Br.f_2.c)
        val observer = v0_2(view::showInitialViewModel, 4, Tu.b_2.a::e)
        initialViewModel.j(observer)
        G6.c_2.V(disposables, observer)
    }

    override fun pause() {
        clearSubscriptions()
        // Nulled after dispose so a second pause does not dispose the same subscription again.
        val subscription = this.activeSubscription
        if (subscription != null) {
            subscription.dispose()
        }
        this.activeSubscription = null
    }

    override fun onFirstResume() {
        val userUpdates = v_2(userManager.observeUser(), { userSession = it }, Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        val configObservable = kotlinx.coroutines.rx3.d_2.b(userFeatureAccountConfigProvider.configFlow)
        // Inputs are taken only after 600 ms without a further change, so typing does not rebuild
        // the form on every keystroke.
        val debouncedInputs = inputStateSubject.i(600L, TimeUnit.MILLISECONDS, Br.f_2.c)
        // Emits the current inputs right away, then the debounced changes.
        val inputs = gr.k_2.h(gr.k_2.n(inputStateSubject.getValue()), debouncedInputs)
        // Each form data wrapper bundles the user, config, form state and inputs.
        val formData = gr.k_2.d(userUpdates, configObservable, formStateSubject, inputs) { user, config, formState, inputState ->
            TelvaRoFormDataWrapper(user, config, formState, inputState)
        }
        // Stores each wrapper before it is mapped, so formDataWrapper holds the data behind the
        // latest render.
        val formDataOnComputation = v_2(formData, { formDataWrapper = it }, Functions.emptyConsumer(), Functions.EMPTY_ACTION).o(Br.f_2.c)
        val viewModels = io.reactivex.rxjava3.internal.operators.observable.W_2(formDataOnComputation, mapper::mapToViewModel, 0)
            .o(fr.b_2.a())
        val viewModelObserver = mr.g_2(view::render, Tu.b_2.a::e, Functions.EMPTY_ACTION)
        viewModels.a(viewModelObserver)
        G6.c_2.V(disposables, viewModelObserver)

        val events = FormEvents.stream
        // Every form event only hides the keyboard; the event value is ignored.
        val eventObserver = mr.g_2({ view.hideKeyboard() }, Tu.b_2.a::e, Functions.EMPTY_ACTION)
        events.a(eventObserver)
        G6.c_2.V(disposables, eventObserver)

        val config = KycConfigSource.load()
        val configObserver = v0_2({ view.showConfig(it) }, 4, Tu.b_2.a::e)
        config.j(configObserver)
        G6.c_2.V(disposables, configObserver)

        val firstUser = z_2(userManager.observeUser())
        val verifiedUser = pr.c_2(firstUser, 0) { it.isVerified }.a(fr.b_2.a())
        val verifiedUserObserver = pr.a_2({ }, Tu.b_2.a::e)
        verifiedUser.b(verifiedUserObserver)
        G6.c_2.V(disposables, verifiedUserObserver)

        // Blank text is filtered out and never logged.
        val textChanges = io.reactivex.rxjava3.internal.operators.observable.t_2(textSubject, { it.isNotBlank() }, 1)
            .o(schedulers.background)
            .k()
            .s(schedulers.background)
        val textObserver = mr.g_2({ kycAnalyticsLogger.logInputChanged(it) }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        textChanges.a(textObserver)
        G6.c_2.V(disposables, textObserver)
    }
}

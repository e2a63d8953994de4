package registration.kyc2

import analytics.AnalyticsEventLogger
import android.os.Bundle
import api.ApiException
import logging.Log2
import org.koin.core.context.GlobalContext
import app.dispatch.SwitchLambda
import app.effect.RxInteractorViewModel
import app.exclusion.ExclusionStateUpdater
import app.navigation4.NavigationEffect
import app.poland.kyc.ItemPickerStateUpdater
import app.progress.ItemPickerService
import com.norrivia.common.view.NorriviaSwitchFilterView
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormDocumentType
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState
import com.norrivia.user.navigation.UserDialogScreenType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kycmodels.AppBarValue
import kycmodels.ContentValue
import localization3.TextFormatter
import org.joda.time.DateTime
import app.exclusion.StateUpdater as InputStateUpdater

/**
 * The Serbia KYC form: citizenship (first input), country of birth (second) and issuing country
 * (fourth) picks, the document type and number and the date of birth go into a [SerbiaKycFormState];
 * each state is rendered as [Content], and continue opens the document step for the chosen type.
 * [arguments] are the screen's own; the form reads none of them.
 */
class SearchViewModel(
    arguments: Bundle?,
    private val localizationManager: TextFormatter,
) : RxInteractorViewModel<FormEvent>() {

    private val formState = BehaviorSubject.createDefault(SerbiaKycFormState())

    /** The form state as the event consumers change it (StateConsumerLambda): each change goes through [update]. */
    internal val state = FormStateStore()

    internal inner class FormStateStore {
        val value: SerbiaKycFormState get() = formState.value!!

        fun updateState(change: (SerbiaKycFormState) -> SerbiaKycFormState) = update { change(it as SerbiaKycFormState) }
    }

    /** The screen's event logger (the KYC screens' AnalyticsEventLogger of DependencyModule 10). */
    val analytics: AnalyticsEventLogger by lazy { GlobalContext.get().get<AnalyticsEventLogger>() }

    /** The form's texts, as the submit error handling reads them. */
    val stringProvider: TextFormatter get() = localizationManager

    /** Logs a failure that the submit error handling itself runs into. */
    val errorReporter: (Throwable) -> Unit = { Log2.tree.e(it) }

    /** Runs the handling of a failed submit (StateConsumerLambda 0). */
    val errorHandler = SubmitErrorHandler

    /** Set by the municipality switch: one country pick then fills all three countries. */
    private var isSameCountryForAll = false

    /** Applies [change] to the state; continue is enabled once every field is filled without error. */
    private fun update(change: (Any) -> Any) {
        val updated = change(formState.value!!) as SerbiaKycFormState
        val isComplete = updated.remoteCitizenship != null && updated.remoteCountryOfBirth != null &&
            updated.remoteIdentityDocumentIssuingCountry != null && updated.inputValue.isNotBlank() &&
            updated.inputError == null && updated.dateOfBirth != null
        formState.onNext(updated.copy(isButtonEnabled = isComplete))
    }

    override fun onInit() {
        applyUiState(AppBar(AppBarValue()))
        formState.observeOn(schedulers.mainThread()).subscribeObservable { applyUiState(Content(toContent(it))) }
        // Picks of this form's picker types come back here; with the switch on, one pick fills all three.
        ItemPickerService.selectedItemSubject.ofType(ItemPickerItemUiState::class.java).subscribeObservable { item ->
            val mode = when (item.type) {
                ItemPickerType.REMOTE_CITIZENSHIP -> 1
                ItemPickerType.REMOTE_COUNTRY_OF_BIRTH -> 2
                ItemPickerType.REMOTE_ISSUING_COUNTRY -> 3
                else -> return@subscribeObservable
            }
            update(ItemPickerStateUpdater(item, if (isSameCountryForAll) 4 else mode))
        }
    }

    override fun handleAction(action: FormEvent) {
        super.handleAction(action)
        val current = formState.value!!
        when (action) {
            CountryPickerClick -> openPicker(current.remoteCitizenship, ItemPickerType.REMOTE_CITIZENSHIP)
            DocumentPickerClick -> openPicker(current.remoteCountryOfBirth, ItemPickerType.REMOTE_COUNTRY_OF_BIRTH)
            PlaceOfIssueClick -> openPicker(current.remoteIdentityDocumentIssuingCountry, ItemPickerType.REMOTE_ISSUING_COUNTRY)
            is PickerClick -> openPicker(null, action.pickerType)
            is DocumentSwitchChange -> update { SwitchLambda(18, action.thumbPosition)(it)!! }
            is MunicipalitySwitchChange -> isSameCountryForAll = action.isChecked
            ContinueClick -> if (current.isButtonEnabled) ActionRunnable(this, 0, current).run()
            // The form's toolbar menu has no document item.
            DocumentClick -> Unit
        }
    }

    /** Shows [uiState] (the form content or the app bar) on the screen. */
    fun render(uiState: UiState) = applyUiState(uiState)

    /**
     * A refused submit: loading stops, and the server's message for the document number (an API field error)
     * shows on that input.
     */
    fun onSubmitError(error: Throwable) = update { current ->
        val form = current as SerbiaKycFormState
        val documentError = (error as? ApiException)?.error?.fieldErrors?.get("documentNumber")
        form.copy(isLoading = false, inputError = documentError ?: form.inputError)
    }

    private fun openPicker(selected: ItemPickerItemUiState?, type: ItemPickerType) =
        navigate(NavigationEffect(UserDialogScreenType.ITEM_PICKER_DIALOG, ItemPickerArgsData(selected?.name, null, type)))

    /** The typed document number; each edit clears its error. */
    fun onThirdInputChanges(changes: Observable<CharSequence>) =
        changes.subscribeObservable { text -> update(InputStateUpdater(1, text)) }

    /** The picked date (of birth). */
    fun onExpirationDateChanges(changes: Observable<DateTime>) =
        changes.subscribeObservable { date -> update(ExclusionStateUpdater(date, 1)) }

    private fun toContent(state: SerbiaKycFormState): ContentValue {
        fun text(key: String) = localizationManager.formatSpannable(key)
        val isId = state.documentType == SerbiaKycFormDocumentType.ID
        val numberState = when {
            state.inputError != null -> BaseNorriviaTextInputView.State.ERROR
            state.inputValue.isNotBlank() -> BaseNorriviaTextInputView.State.VALID
            else -> BaseNorriviaTextInputView.State.NONE
        }
        return ContentValue(
            title = text("label_id_verification_title"),
            subtitle = text("label_id_verification_top_text"),
            firstInputHint = text("register_hint_nationality"),
            firstInputText = state.remoteCitizenship?.name,
            secondInputHint = text("register_hint_country_of_birth"),
            secondInputText = state.remoteCountryOfBirth?.name,
            leftText = text("label_id_verification_id_card"),
            rightText = text("label_id_verification_passport"),
            thumbPosition = if (isId) NorriviaSwitchFilterView.SwitchThumbPosition.LEFT else NorriviaSwitchFilterView.SwitchThumbPosition.RIGHT,
            thirdInputHint = text(if (isId) "register_hint_id_number" else "register_hint_passport"),
            inputTypeList = ContentValue.InputTypeState(numberState, state.inputError),
            fourthInputHint = text("register_hint_issuing_country"),
            fourthInputText = state.remoteIdentityDocumentIssuingCountry?.name,
            footerText = null,
            expirationDay = text("register_hint_date_of_birth"),
            expirationDateVisible = true,
            minDateTime = null,
            dateTime = if (state.dateOfBirth != null) BaseNorriviaTextInputView.State.VALID else BaseNorriviaTextInputView.State.NONE,
            submitButtonText = text("label_kyc_overview_continue"),
            isSubmitButtonLoading = state.isLoading,
            isSubmitButtonEnabled = state.isButtonEnabled && !state.isLoading,
        )
    }
}

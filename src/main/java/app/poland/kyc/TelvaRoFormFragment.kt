/*
 * Hosts a form of text inputs and a city picker built through KycFormBinding, and takes its
 * presenter from Koin. Once the binding exists, it maps each input and picker type to its view. On
 * each resume, those maps feed the presenter streams of text and state changes. onBindState sets
 * the static labels, hints, prefixes and masks, and the click listeners hand picker and submit
 * taps to TelvaRoClickListener.
 */
package app.poland.kyc

import app.navigation4.FragmentCallbacks
import app.mappers.BaseBindingFragment
import app.emptystate.MultiplexedHandler
import app.navigation4.NavigationHandler
import androidx.core.view.isVisible
import app.telvaro.TelvaRoFormInputStateUiState
import app.telvaro.TelvaRoFormPickerStateUiState
import app.telvaro.TelvaRoFormStaticUiState
import app.telvaro.TelvaRoFormUiState
import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.common.view.input.NorriviaTwoSelectionsInputView
import app.ui.binding2.KycFormBinding
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormPickerType
import org.koin.android.ext.android.get
import textinput.BaseTextInputView

class TelvaRoFormFragment :
    BaseBindingFragment<KycFormBinding, TelvaRoFormStaticUiState>(bindingInflater = KycFormBinding::inflate),
    NavigationHandler {

    override fun getPresenter(): FragmentCallbacks = presenter

    /**
     * Resolved from Koin only when first read, whether by getPresenter or by a lifecycle callback.
     */
    val presenter: TelvaRoFormPresenter by lazy { get<TelvaRoFormPresenter>() }
    /**
     * Holds the scroll view's vertical offset from the last pause. It stays null until the
     * fragment is paused while it has a binding.
     */
    var scrollPosition: Int? = null
    /**
     * Filled in onBindingCreated with one view for each input type. onResume turns these views
     * into presenter streams.
     */
    var textInputViews = emptyMap<TelvaRoFormInputTextType, BaseTextInputView>()
    var pickerViews = emptyMap<TelvaRoFormPickerType, BaseTextInputView>()

    override fun KycFormBinding.onBindingCreated() {
        // The view maps are built from the fragment's current binding; without one they stay empty
        textInputViews = binding?.let { views ->
            TelvaRoFormInputTextType.values().associateWith { type ->
                when (type) {
                    TelvaRoFormInputTextType.ID_OR_PASSPORT -> views.idOrPassportView
                    TelvaRoFormInputTextType.CITY -> views.cityInputView
                    TelvaRoFormInputTextType.ZIP -> views.zipView
                    TelvaRoFormInputTextType.ADDRESS -> views.addressView
                    TelvaRoFormInputTextType.PHONE -> views.phoneView
                    TelvaRoFormInputTextType.BANK_NUMBER -> views.bankNumberView
                }
            }
        } ?: emptyMap()

        pickerViews = binding?.let { views ->
            TelvaRoFormPickerType.values().associateWith { type ->
                when (type) {
                    TelvaRoFormPickerType.CITY_PICKER -> views.cityPicker
                }
            }
        } ?: emptyMap()

        // TelvaRoClickListener type 0 opens the city/county picker, type 1 validates and submits the form.
        cityPicker.setOnClickListener(TelvaRoClickListener(this@TelvaRoFormFragment, 0))
        submitButton.setOnClickListener(TelvaRoClickListener(this@TelvaRoFormFragment, 1))
    }

    override fun onPause() {
        binding?.let { scrollPosition = it.scrollView.scrollY }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // onBindingCreated must already have built the maps; if they are still empty, the
        // presenter receives empty lists. Each resume hands the presenter a fresh set of
        // observables.
        val inputViewValueObservables = textInputViews.map { (type, view) -> type to view.textChanges() }
        presenter.observeInputTextChanges(inputViewValueObservables)

        // distinctUntilChanged drops a state that equals the one before it, so the presenter sees
        // only actual state changes.
        val inputViewStateObservables = textInputViews.map { (type, view) -> type to view.stateChanges().distinctUntilChanged() }
        presenter.observeInputStateChanges(inputViewStateObservables)
    }

    /** Shows the inputs this user fills, each input's and picker's state, and the submit button's. */
    fun render(uiState: TelvaRoFormUiState) = MultiplexedHandler(23, this).accept(uiState)

    override fun KycFormBinding.onBindState(uiState: TelvaRoFormStaticUiState) {
        setupToolbar(uiState.title)

        titleView.text = uiState.title
        descriptionView.text = uiState.description

        idOrPassportView.setHint(uiState.idOrPassportHint)
        documentInfoSection.text = uiState.documentInfoSectionTitle
        cityPicker.setHint(uiState.cityHint)
        cityInputView.setHint(uiState.cityHint)
        zipView.setHint(uiState.zipHint)
        addressView.setHint(uiState.addressHint)
        phoneView.apply {
            // The phone field shows a fixed +48 prefix and accepts digits only.
            setPrefix("+48")
            setHint(uiState.phoneHint)
            setAllowedChars("0123456789")
        }
        bankInfoSection.text = uiState.bankInfoSectionTitle
        bankNumberView.apply {
            setPrefix("PL")
            setHint(uiState.bankNumberHint)
            // Spaces are allowed here because the mask inserts them. The mask holds two digits
            // followed by six groups of four, 26 digits in all. ValidationConsumer strips the
            // spaces again before sending the number.
            setAllowedChars("0123456789 ")
            mask = "## #### #### #### #### #### ####"
        }
        submitButton.setText(uiState.submitAction)
    }

    /** Shows the account config's (a UserFeatureAccountConfig) IBAN country code as the bank number's prefix. */
    fun showConfig(config: Any) {
        // If there is no binding, the safe call skips the update. An argument that is not a
        // UserFeatureAccountConfig throws on the cast.
        binding?.bankNumberView?.setPrefix((config as UserFeatureAccountConfig).ibanPrefixCode)
    }
}

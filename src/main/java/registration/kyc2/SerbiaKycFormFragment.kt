package registration.kyc2

import android.view.MenuItem
import androidx.core.view.isVisible
import app.mappers.BaseRxFragment
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentSerbiaKycFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SerbiaKycFormFragment : BaseRxFragment<FragmentSerbiaKycFormBinding, UiState>(SerbiaKycFormInflater) {

    /**
     * The fragment arguments are passed to the view model as its Koin parameters.
     */
    override val viewModel: SearchViewModel by viewModel { parametersOf(arguments) }

    override fun FragmentSerbiaKycFormBinding.onBindingCreated() {
        setupToolbar(R.menu.menu_empty)

        firstInput.setOnClickListener {
            viewModel.handle(CountryPickerClick)
        }

        secondInput.setOnClickListener {
            viewModel.handle(DocumentPickerClick)
        }

        switchFilter.setOnChangedListener {
            viewModel.handle(DocumentSwitchChange(it))
        }

        fourthInput.setOnClickListener {
            viewModel.handle(PlaceOfIssueClick)
        }

        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handle(MunicipalitySwitchChange(isChecked))
        }

        submitButton.setOnClickListener {
            viewModel.handle(ContinueClick)
        }
    }

    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.menu_document) {
            viewModel.handle(DocumentClick)
        }
    }

    /**
     * Content refills every field from the latest state; AppBar only passes its error to
     * showContent.
     */
    override fun FragmentSerbiaKycFormBinding.onRenderState(state: UiState) {
        when (state) {
            is Content -> {
                val item = state.uiState

                serbiaDocumentTextView.text = item.title

                firstInput.apply {
                    hint = item.firstInputHint

                    setText(item.firstInputText)
                }

                secondInput.apply {
                    hint = item.secondInputHint

                    setText(item.secondInputText)
                }

                switchFilter.apply {
                    setupSwitch(
                        leftText = item.leftText,
                        rightText = item.rightText,
                        thumbPosition = item.thumbPosition,
                    )
                }

                thirdInput.apply {
                    hint = item.thirdInputHint

                    // The user types into this field, so only its validation state and message are
                    // pushed here; its text flows back through textChanges.
                    showInputState(item.inputTypeList.inputType, item.inputTypeList.message)
                }

                fourthInput.apply {
                    hint = item.fourthInputHint

                    setText(item.fourthInputText)
                }

                footerView.text = item.footerText

                subtitleView.text = item.subtitle

                expirationDateView.apply {
                    hint = item.expirationDay

                    isVisible = item.expirationDateVisible

                    setMinDateTime(item.minDateTime)

                    // The chosen date is shown through the input state, with no message attached.
                    showInputState(item.dateTime, null)
                }

                submitButton.apply {
                    text = item.submitButtonText

                    setLoading(item.isSubmitButtonLoading)

                    isEnabled = item.isSubmitButtonEnabled
                }
            }
            is AppBar -> {
                showContent(state.uiState.error)
            }
        }
    }

    /**
     * The text streams are handed over again on every resume, so the view model gets new
     * observables each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()

        withBinding {
            viewModel.onExpirationDateChanges(
                with(expirationDateView) {
                    // Each text change is mapped to the view's current dateTime, not to the typed
                    // text.
                    textChanges().map { dateTime }
                },
            )

            viewModel.onThirdInputChanges(
                thirdInput.textChanges(),
            )
        }
    }
}

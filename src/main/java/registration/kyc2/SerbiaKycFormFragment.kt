/*
 * Binds the Serbian KYC form layout to a SearchViewModel obtained through Koin. Clicks, switch
 * changes and menu selections become handleAction calls. Rendered states either fill every input,
 * switch, date view and button from a Content value, or choose between an error snackbar and the
 * content from an AppBar value. On each resume the fragment also hands the view model streams of
 * expiration date and third input changes.
 */
package registration.kyc2

import android.view.MenuItem
import androidx.core.view.isVisible
import app.mappers.BaseRxFragment
import app.snackbar3.SnackbarInfo
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentSerbiaKycFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SerbiaKycFormFragment : BaseRxFragment<FragmentSerbiaKycFormBinding, UiState>(SerbiaKycFormInflater) {

    /**
     * The fragment's arguments Bundle is passed as the Koin parameter, so the view model is built
     * from the screen's launch arguments.
     */
    override val viewModel: SearchViewModel by viewModel { parametersOf(arguments) }

    override fun createViewModel() = viewModel

    override fun FragmentSerbiaKycFormBinding.onBindingCreated() {
        setupToolbar()
        inflateMenu(R.menu.menu_empty)

        firstInput.setOnClickListener {
            viewModel.handleAction(CountryPickerClick)
        }

        secondInput.setOnClickListener {
            viewModel.handleAction(DocumentPickerClick)
        }

        // The switch reports the new thumb position, and it is wrapped in a DocumentSwitchChange
        // event.
        switchFilter.setOnChangedListener {
            viewModel.handleAction(DocumentSwitchChange(it))
        }

        fourthInput.setOnClickListener {
            viewModel.handleAction(PlaceOfIssueClick)
        }

        // Only the checked flag is forwarded; the button argument is ignored.
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleAction(MunicipalitySwitchChange(isChecked))
        }

        submitButton.setOnClickListener {
            viewModel.handleAction(ContinueClick)
        }
    }

    /**
     * Only menu_document is handled; other menu items do nothing here.
     */
    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.menu_document) {
            viewModel.handleAction(DocumentClick)
        }
    }

    /**
     * A Content state rewrites every field on each render, so the view keeps no form data of its
     * own.
     */
    override fun FragmentSerbiaKycFormBinding.onRenderState(state: UiState) {
        when (state) {
            is Content -> {
                val item = state.uiState

                serbiaDocumentTextView.text = item.title

                firstInput.apply {
                    setHint(item.firstInputHint)

                    text = item.firstInputText
                }

                secondInput.apply {
                    setHint(item.secondInputHint)

                    text = item.secondInputText
                }

                switchFilter.apply {
                    setupSwitch(
                        leftText = item.leftText,
                        rightText = item.rightText,
                        thumbPosition = item.thumbPosition,
                    )
                }

                thirdInput.apply {
                    setHint(item.thirdInputHint)

                    // The third input gets its state and message from inputTypeList rather than
                    // from a plain text value.
                    setState(item.inputTypeList.inputType, item.inputTypeList.message)
                }

                fourthInput.apply {
                    setHint(item.fourthInputHint)

                    text = item.fourthInputText
                }

                footerView.text = item.footerText

                subtitleView.text = item.subtitle

                expirationDateView.apply {
                    setHint(item.expirationDay)

                    isVisible = item.expirationDateVisible

                    minDateTime = item.minDateTime

                    // The date view's selected value comes from the state, with no message;
                    // minDateTime is set first.
                    setState(item.dateTime, null)
                }

                submitButton.apply {
                    setText(item.submitButtonText)

                    setLoading(item.isSubmitButtonLoading)

                    isEnabled = item.isSubmitButtonEnabled
                }
            }
            is AppBar -> {
                // When the app bar value holds an error, its message is shown in a snackbar;
                // otherwise showContent is called.
                state.uiState.error?.let { showError(SnackbarInfo(message = it.message)) } ?: showContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (binding as? FragmentSerbiaKycFormBinding)?.apply {
            viewModel.onExpirationDateChanges(
                with(expirationDateView) {
                    // Each text change is mapped to the view's current date, not to the typed
                    // text; a change that clears the date is not passed on.
                    textChanges().filter { selectedDate != null }.map { selectedDate!! }
                },
            )

            // Raw text changes of the third input are passed on unfiltered.
            viewModel.onThirdInputChanges(
                thirdInput.textChanges(),
            )
        }
    }
}

/*
 * Renders the locked-account screen from a view model and sends what the user does back to it.
 * Taps on the submit button, the contact menu item and the join link become AccountLockedAction
 * values passed to handleAction. Text typed into the email field is streamed to observeEmailInput
 * on each resume. Incoming UiState values are cast to AccountLockedUiState, and each subtype
 * updates only its own views. A ShowSuccessDialog event opens a dialog.
 */
package accountlocked.ui

import android.text.method.LinkMovementMethod
import android.view.MenuItem
import androidx.viewbinding.ViewBinding
import accountlocked.AccountLockedAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.applyUiState
import app.mappers.BaseRxFragment
import app.navigation4.ScreenEvent
import app.navigation4.UiState
import com.bumptech.glide.c_2
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.FragmentAccountLockedBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AccountLockedFragment : BaseRxFragment<ViewBinding, UiState>(FragmentAccountLockedBindingInflater.inflater) {

    /**
     * Koin builds the view model lazily and passes this fragment as a definition parameter;
     * createViewModel returns that same instance to the base class.
     */
    override val viewModel: AccountLockedViewModel by viewModel { parametersOf(this) }

    override fun createViewModel(): AccountLockedViewModel = viewModel

    override fun ViewBinding.onBindingCreated() {
        with(this as FragmentAccountLockedBinding) {
            inflateMenu(R.menu.account_locked)
            // Without LinkMovementMethod, the clickable span that the Description state puts into
            // the join text would not react to taps.
            subtitleView.movementMethod = LinkMovementMethod.getInstance()

            submitButton.setOnClickListener { viewModel.handleAction(AccountLockedAction.SUBMIT) }
        }
    }

    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.menu_contact) {
            viewModel.handleAction(AccountLockedAction.CONTACT)
        }
    }

    /**
     * States arrive one at a time, so each branch touches only its own views. For example, a
     * SubmitButton state with isLoading true changes only the button and leaves the email field as
     * it was last rendered.
     */
    override fun ViewBinding.onRenderState(uiState: UiState) {
        with(this as FragmentAccountLockedBinding) {
            when (val state = uiState as AccountLockedUiState) {
                is AppBarTitle -> setupToolbar(title = state.uiModel.title)
                is Description -> {
                    headerView.text = state.uiModel.topHighlightedText
                    titleView.text = state.uiModel.instructionsText
                    val joinText = state.uiModel.joinNorriviaText
                    // Wires the clickable part of the join text to the registration action
                    c_2.i0(joinText) { viewModel.handleAction(AccountLockedAction.REGISTRATION) }
                    subtitleView.text = joinText
                }
                is EmailInput -> with(inputView) {
                    setHint(state.uiModel.hint)
                    setError(state.uiModel.error)
                    isEnabled = state.uiModel.isEnabled
                }
                is SubmitButton -> with(submitButton) {
                    setText(state.uiModel.text)
                    setLoading(state.uiModel.isLoading)
                    isEnabled = state.uiModel.isEnabled
                }
            }
        }
    }

    /**
     * The dialog is built with MaterialAlertDialogBuilder. applyUiState fills the builder from the
     * event's DialogUiState, and the positive button added here only dismisses the dialog, with no
     * callback to the view model.
     */
    override fun onEvent(event: ScreenEvent) {
        val screenEvent = event as ShowSuccessDialog
        super.onEvent(screenEvent)
        MaterialAlertDialogBuilder(requireContext())
            .apply {
                applyUiState(screenEvent.uiModel)
                setPositiveButton(screenEvent.uiModel.buttonText) { dialog, _ -> dialog.dismiss() }
            }
            .create()
            .show()
    }

    override fun onResume() {
        super.onResume()
        // If the binding does not exist, the early return skips the subscription. Otherwise each
        // resume gives the view model a new text stream, mapped to String with toString, which the
        // view model subscribes to.
        with((binding as FragmentAccountLockedBinding?) ?: return) {
            viewModel.observeEmailInput(inputView.textChanges().map { it.toString() })
        }
    }
}

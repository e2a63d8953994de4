/*
 * Change-password screen that renders UI state from its view model and shows validation feedback
 * on the two password fields. The view model comes from presenter() and is exposed both as
 * presenter and through getPresenter, so the base class and the observers reach the same instance.
 * Input streams are handed to the view model in onResume, after the binding exists. The view
 * model's observers then call the error and loading methods here.
 */
package app.changepassword

import app.clicklisteners.DispatchingClickListener
import app.navigation4.FragmentCallbacks
import app.changepassword2.ChangePasswordUiState
import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler
import presentation.ScreenPresenter
import com.norrivia.common.view.input.BaseNorriviaTextInputView.State
import com.norrivia.user.feature_account.databinding.FragmentChangePasswordBinding

class ChangePasswordFragment :
    BaseBindingFragment<FragmentChangePasswordBinding, ChangePasswordUiState>(ChangePasswordBindingInflater.INFLATER),
    NavigationHandler {

    private val viewModel: ChangePasswordViewModel by presenter()

    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter: ScreenPresenter
        get() = viewModel

    override fun FragmentChangePasswordBinding.onBindingCreated() {
        submit.setOnClickListener(DispatchingClickListener(this@ChangePasswordFragment, 18, this))
    }

    /**
     * Does nothing once the binding is gone. Example: with a label of "%s is required" and a hint
     * of "New password", the message is "New password is required".
     */
    fun showPasswordError(visible: Boolean) {
        val binding = binding ?: return
        if(visible) {
            // The message stays null until the first UI state arrives. The empty-input label is a
            // format string filled with the new password hint.
            val message = viewModel.lastUiState?.let { pendingUiState ->
                String.format(pendingUiState.inputEmptyErrorLabel.toString(), pendingUiState.newPasswordHint)
            }
            binding.newPassword.setState(State.ERROR, message)
        } else {
            binding.newPassword.setState(State.VALID, null)
        }
    }

    /**
     * While loading, the submit button shows progress and both inputs are disabled; passing false
     * enables them again.
     */
    override fun setLoading(value: Boolean) {
        val binding = binding ?: return
        binding.submit.setLoading(value)
        binding.currentPassword.isEnabled = value.not()
        binding.newPassword.isEnabled = value.not()
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        // Runs on every resume while a binding exists, and passes streams from the current views
        // each time.
        viewModel.observeNewPasswordReset(
            binding.newPassword.stateResetChanges.distinctUntilChanged()
        )
        viewModel.observeInputs(
            binding.currentPassword.textChanges(),
            binding.newPassword.textChanges()
        )
    }

    override fun FragmentChangePasswordBinding.onBindState(uiState: ChangePasswordUiState) {
        // The title is shown as a message rather than set on the toolbar.
        showMessage(uiState.title.toString())
        currentPassword.setHint(uiState.currentPasswordHint)
        newPassword.setHint(uiState.newPasswordHint)
        submit.setText(uiState.submitButtonLabel)
    }
}

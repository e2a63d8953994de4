/*
 * Login screen fragment. It inflates through LoginBindingInflater, wires three buttons to
 * LoginClickListener, and renders labels from LoginUiState. On every resume it hands the two input
 * fields' text streams to the view model, which is created on first access and doubles as the
 * presenter. The view model drives updateLoadingState, and the toolbar menu opens a contact
 * dialog.
 */
package app.login

import android.view.MenuItem
import app.common.util.CommonUtils
import app.login2.LoginUiState
import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler
import app.navigation4.FragmentCallbacks
import app.ui.binding2.FragmentLoginBinding
import app.ui3.UiHelpers
import com.norrivia.user.feature_account.R
import com.norrivia.user.navigation.UserDialogScreenType
import feature.bonus.active.ActiveBonusesProviderLambda

class LoginFragment : BaseBindingFragment<FragmentLoginBinding, LoginUiState>(LoginBindingInflater.INSTANCE::invoke),
    NavigationHandler {
    /**
     * Built on first access and cached afterwards. The provider's result is cast, so anything
     * other than a LoginViewModel throws ClassCastException here.
     */
    val viewModel: LoginViewModel by lazy { ActiveBonusesProviderLambda(this, 9)() as LoginViewModel }

    override fun getPresenter(): FragmentCallbacks {
        return viewModel
    }

    override fun FragmentLoginBinding.onBindingCreated() {
        setupToolbar()
        inflateMenu(R.menu.menu_dynamic_reference_screen)
        // mutate() gives this toolbar its own drawable state, so the tint does not spread to other
        // users of the same icon.
        appBarToolbar.toolbar.navigationIcon?.mutate()?.setTint(
            CommonUtils.resolveColorAttr(requireView(), R.attr.text_color_red_warm_on_light))
        // These ids select LoginClickListener's branches: 0 submits, 1 registers, and 2 falls
        // through to forgot password.
        loginButton.setOnClickListener(LoginClickListener(this@LoginFragment, 0))
        registerButton.setOnClickListener(LoginClickListener(this@LoginFragment, 1))
        forgotPasswordButton.setOnClickListener(LoginClickListener(this@LoginFragment, 2))
    }

    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.dynamicReferenceScreenUserCommunicationPreferences) {
            UiHelpers.navigate(this, UserDialogScreenType.CONTACT_DIALOG)
        }
    }

    /**
     * Inputs follow only isLoading, while the submit button's enabled state follows only
     * isSubmitEnabled. Example: isSubmitEnabled = true and isLoading = true shows a loading button
     * that is still enabled, with the inputs disabled. Without a binding nothing happens.
     */
    fun updateLoadingState(isSubmitEnabled: Boolean, isLoading: Boolean) {
        val loginBinding = binding
        if (loginBinding != null) {
            val loginButton = loginBinding.loginButton
            loginButton.setLoading(isLoading)
            val isInputEnabled = !isLoading
            loginBinding.usernameInput.setEnabled(isInputEnabled)
            loginBinding.passwordInput.setEnabled(isInputEnabled)
            loginBinding.forgotPasswordButton.setEnabled(isInputEnabled)
            loginBinding.registerButton.setEnabled(isInputEnabled)
            loginButton.setEnabled(isSubmitEnabled)
        }
    }

    override fun onResume() {
        super.onResume()
        val loginBinding = binding
        if (loginBinding != null) {
            // Form observation restarts on every resume, and only while a binding exists.
            viewModel.observeFormChanges(
                loginBinding.usernameInput.textChanges(),
                loginBinding.passwordInput.textChanges(),
            )
        }
    }

    /**
     * Only texts and hints are bound here; enabled and loading states are set through
     * updateLoadingState.
     */
    override fun FragmentLoginBinding.onBindState(uiState: LoginUiState) {
        usernameInput.setHint(uiState.usernameHint)
        passwordInput.setHint(uiState.passwordHint)
        loginButton.setText(uiState.submitButtonLabel)
        forgotPasswordButton.setText(uiState.forgotPasswordLabel)
        registerLabel.setText(uiState.registerTeaserLabel)
        registerButton.setText(uiState.registerButtonLabel)
    }
}

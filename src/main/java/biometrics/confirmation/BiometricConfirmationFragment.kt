/*
 * Screen showing the biometric confirmation message with a close button and a contact menu item.
 * User actions go through navigator, a logging wrapper around the view model, which emits the
 * navigation. Rendered states arrive in onRenderState and are dispatched by type, either to the
 * toolbar title or to the message and button text.
 */
package biometrics.confirmation

import android.view.MenuItem
import androidx.viewbinding.ViewBinding
import app.navigation4.UiState
import com.norrivia.user.feature_account.R
import app.mappers.BaseRxFragment
import app.navigation4.ScreenContract
import com.norrivia.user.feature_account.databinding.FragmentBiometricConfirmationBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BiometricConfirmationFragment : BaseRxFragment<ViewBinding, UiState>(BiometricConfirmationBindingInflater) {
    
    /**
     * Created on first access without synchronisation, so reads from several threads are
     * unsupported.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BiometricConfirmationViewModel>()
    }
    /**
     * This is lazy, so the wrapper's open event is logged when navigator is first read, not when
     * the fragment is created.
     */
    private val navigator: BiometricConfirmationContract by lazy {
        BiometricConfirmationLoggingViewModel(viewModel, get())
    }
    
    // region BaseRxFragment
    
    override fun createViewModel(): BiometricConfirmationViewModel = viewModel

    /**
     * The cast relies on the binding coming from BiometricConfirmationBindingInflater, which is
     * passed to the base class above.
     */
    override fun ViewBinding.onBindingCreated() {
        with(this as FragmentBiometricConfirmationBinding) {
            inflateMenu(R.menu.fragment_biometric_confirmation)
            buttonActionClose.setOnClickListener { navigator.bind(BiometricConfirmationAction.CLOSE) }
        }
    }
    
    override fun getContract(): ScreenContract? = navigator
    
    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.menu_contact) {
            navigator.bind(BiometricConfirmationAction.CONTACT)
        }
    }
    
    override fun ViewBinding.onRenderState(state: UiState) {
        with(this as FragmentBiometricConfirmationBinding) {
            // Any state that is not a ConfirmationUiState throws ClassCastException here.
            when (val confirmationState = state as ConfirmationUiState) {
                is AppBar -> bind(confirmationState)
                is Content -> bind(confirmationState)
            }
        }
    }
    
    // endregion
    
    // region Binders
    
    private fun bind(appBar: AppBar) =
        setupToolbar(appBar.appBarTitle)
    
    private fun FragmentBiometricConfirmationBinding.bind(content: Content) {
        // The close button's label comes from the content state, not from the layout.
        biometricsMessage.text = content.message
        buttonActionClose.setText(content.closeAction)
    }
    
    // endregion
}

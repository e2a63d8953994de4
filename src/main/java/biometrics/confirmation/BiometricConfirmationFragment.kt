package biometrics.confirmation

import android.view.MenuItem
import app.mappers.BaseRxFragment
import app.navigation4.ScreenContract
import com.norrivia.user.feature_account.databinding.FragmentBiometricConfirmationBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BiometricConfirmationFragment : BaseRxFragment(BiometricConfirmationBindingInflater) {
    
    /**
     * NONE skips locking, so this must only be read from one thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BiometricConfirmationViewModel>()
    }
    /**
     * Built on first access, which logs the open event; the button, menu and getContract all share
     * this single instance.
     */
    private val navigator: BiometricConfirmationContract by lazy {
        BiometricConfirmationLoggingViewModel(viewModel, get())
    }
    
    // region BaseRxFragment
    
    override fun FragmentBiometricConfirmationBinding.onBindingCreated() {
        inflateMenu(R.menu.fragment_biometric_confirmation)
        buttonActionClose.setOnClickListener { navigator.bind(BiometricConfirmationAction.CLOSE) }
    }
    
    /**
     * Hands the base class the logging wrapper rather than the bare view model.
     */
    override fun getContract(): ScreenContract<BiometricConfirmationActionData>? = navigator
    
    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.menu_contact) {
            navigator.bind(BiometricConfirmationAction.CONTACT)
        }
    }
    
    /**
     * Each state updates only its own views, so app bar and content can arrive separately.
     */
    override fun FragmentBiometricConfirmationBinding.onRenderState(state: ConfirmationUiState) {
        when (state) {
            is AppBar -> bind(state)
            is Content -> bind(state)
        }
    }
    
    // endregion
    
    // region Binders
    
    private fun bind(appBar: AppBar) =
        setupToolbar(appBar.appBarTitle)
    
    private fun FragmentBiometricConfirmationBinding.bind(content: Content) {
        biometricsMessage.text = content.message
        buttonActionClose.text = content.closeAction
    }
    
    // endregion
}

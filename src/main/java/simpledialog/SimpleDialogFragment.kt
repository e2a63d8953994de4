/*
 * Shows a two-button dialog over a card overlay. Once the binding exists, both buttons are scaled
 * and given click listeners. Each bound state then fills the title, message and button texts. The
 * presenter is built on first access and reused afterwards.
 */
package simpledialog

import androidx.viewbinding.ViewBinding
import app.kyc.dialog.ExitKycDialogUiState
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import feature.bonus.active.ActiveBonusesProviderLambda
import views.applyScaling

class SimpleDialogFragment : BaseCardOverlayFragment<ViewBinding, Any>(SimpleDialogInflater), NavigationHandler {

    val lazyPresenter = lazy(ActiveBonusesProviderLambda(this, 28))

    override fun getPresenter(): FragmentCallbacks {
        // The cast requires the lazy factory to build a SimpleDialogPresenter; anything else
        // throws ClassCastException on first access.
        return lazyPresenter.value as SimpleDialogPresenter
    }

    override fun ViewBinding.onBindingCreated() {
        val binding = this as FragmentSimpleDialogBinding

        binding.dialogPositiveButton.let {
            applyScaling(it)
            it.setOnClickListener(DialogButtonClickListener(this@SimpleDialogFragment, 0))
        }

        binding.dialogNegativeButton.let {
            applyScaling(it)
            it.setOnClickListener(DialogButtonClickListener(this@SimpleDialogFragment, 1))
        }
    }

    override fun ViewBinding.onBindState(uiState: Any) {
        val binding = this as FragmentSimpleDialogBinding
        // Only ExitKycDialogUiState is accepted; a state of any other type throws
        // ClassCastException here.
        val state = uiState as ExitKycDialogUiState
        binding.dialogTitle.text = state.title
        binding.dialogMessage.text = state.message
        binding.dialogNegativeButton.text = state.negativeButton
        binding.dialogPositiveButton.text = state.positiveButton
    }
}

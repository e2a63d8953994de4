/*
 * Shows the last-login details as a card overlay. Each Dialog state from the view model is copied
 * field by field into the bound views. The single button's click goes back to that same view model
 * as an action. createViewModel hands the base class the same Koin-resolved instance the click
 * handler uses.
 */
package account.lastlogin

import androidx.viewbinding.ViewBinding
import app.effect.RxInteractorViewModel
import app.navigation4.UiState
import cardoverlay.CardOverlayFragment
import com.norrivia.user.feature_account.databinding.FragmentLastLoginInfoDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import views.applyScaling

internal class LastLoginInfoDialog : CardOverlayFragment<FragmentLastLoginInfoDialogBinding>(LastLoginInfoDialogBindingInflater.INFLATER) {
    /**
     * Resolved lazily through Koin with this fragment as a parameter. createViewModel and the
     * click listener both read value, so they share one instance.
     */
    public val viewModelLazy: Lazy<LastLoginInfoDialogViewModel> = viewModel { parametersOf(this) }

    override fun ViewBinding.onBindingCreated() {
        val bind = this as FragmentLastLoginInfoDialogBinding
        val actionButton = bind.lastLoginActionButton
        actionButton.applyScaling()
        actionButton.setOnClickListener {
            viewModelLazy.value.handleAction(LastLoginInfoDialogActionData.ActionButtonClicked)
        }
    }

    override fun ViewBinding.onRenderState(uiState: UiState) {
        val bind = this as FragmentLastLoginInfoDialogBinding
        // The as cast throws ClassCastException for any state that is not a
        // LastLoginInfoDialogUiState. The when needs only one branch because Dialog is the sole
        // subtype.
        when (val dialog = uiState as LastLoginInfoDialogUiState) {
            is LastLoginInfoDialogUiState.Dialog -> {
                bind.lastLoginTitle.setText(dialog.title)
                bind.lastLoginLabel.setText(
                    dialog.lastLogin
                )
                bind.lastLoginDateAndTime.setText(
                    dialog.dateAndTime
                )
                bind.lastLoginFlag.bindState(
                    dialog.flagViewModel
                )
                bind.lastLoginIpAddress.setText(
                    dialog.ipAddress
                )
                bind.lastLoginActionButton.setText(
                    dialog.actionButton
                )
            }
        }
    }

    override fun createViewModel(): RxInteractorViewModel<*> {
        return viewModelLazy.value
    }
}

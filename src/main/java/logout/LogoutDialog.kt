/*
 * A card-overlay dialog on the simple dialog layout. Each bound LogoutDialogUiState supplies its
 * four texts. Tapping yes asks the presenter to log out, and tapping no only dismisses the dialog.
 */
package logout

import account.HostBinding
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import logout.dialog.LogoutDialogUiState
import transactioncancel.SimpleDialogBindingInflater

/** The logout dialog (UserDialogScreenType.LOGOUT_DIALOG): yes logs the user out, no closes it. */
class LogoutDialog : BaseCardOverlayFragment<FragmentSimpleDialogBinding, LogoutDialogUiState>(SimpleDialogBindingInflater), NavigationHandler {

    /**
     * Its value is what getPresenter returns and what the yes button calls, so both use the same
     * presenter.
     */
    val presenterLazy = presenter<HostBinding>()

    override fun getPresenter(): FragmentCallbacks = presenterLazy.value

    override fun FragmentSimpleDialogBinding.onBindingCreated() {
        dialogPositiveButton.setOnClickListener { presenterLazy.value.logout() }
        dialogNegativeButton.setOnClickListener { dismiss() }
    }

    /**
     * Runs for each state bound, so the texts follow the latest state rather than the layout's
     * own.
     */
    override fun FragmentSimpleDialogBinding.onBindState(uiState: LogoutDialogUiState) {
        dialogTitle.text = uiState.title
        dialogMessage.text = uiState.message
        dialogPositiveButton.text = uiState.yesButtonLabel
        dialogNegativeButton.text = uiState.noButtonLabel
    }
}

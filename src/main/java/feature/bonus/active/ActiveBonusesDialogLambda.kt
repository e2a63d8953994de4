package feature.bonus.active

import app.core.AlertDialogBuilder
import app.screen2.FaqClick
import dialog.DialogUiState

/**
 * One class serves two callbacks, chosen by disposableKey. A nonzero key takes the value as a FAQ
 * url, and zero takes it as a DialogUiState.
 */
class ActiveBonusesDialogLambda(
    private val fragment: ActiveBonusesFragment,
    private val disposableKey: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (this.disposableKey != 0) {
            // This throws ClassCastException if the value is not a String.
            val url = value as String
            fragment.viewModel.handleAction(FaqClick(url))
        } else {
            val dialogUiState = value as DialogUiState
            val builder = AlertDialogBuilder(fragment.requireContext())
            AlertDialogBuilder.applyDialogUiState(builder, dialogUiState)
            builder.create().show()
        }
    }
}

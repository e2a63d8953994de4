/*
 * Serves two callbacks through one class, chosen by disposableKey: nonzero forwards the value as a
 * FaqClick to the fragment's view model, zero shows a Material alert dialog built from a
 * DialogUiState.
 */
package feature.bonus.active

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.applyUiState
import app.screen2.FaqClick
import dialog.DialogUiState

class ActiveBonusesDialogLambda(
    private val fragment: ActiveBonusesFragment,
    private val disposableKey: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (this.disposableKey != 0) {
            // A value of the wrong type for the key throws ClassCastException here or at the cast
            // below.
            val url = value as String
            fragment.viewModel.handleAction(FaqClick(url))
        } else {
            val dialogUiState = value as DialogUiState
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.applyUiState(dialogUiState)
            builder.create().show()
        }
    }
}

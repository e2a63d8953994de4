/*
 * Applies results to DalvaNixFragment according to type: type 0 restores a full DalvaNixUiState,
 * and any other type applies a LimitErrorUiState to the amount field's error and to whether the
 * submit button is enabled, doing nothing without a binding.
 */
package app.dalvanix

import app.limitstates.DalvaNixUiState
import app.limitstates.LimitErrorUiState
import io.reactivex.rxjava3.functions.Consumer

class DalvaNixUiConsumer(
    private val view: DalvaNixFragment,
    private val type: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (type) {
            0 -> {
                val state = t as DalvaNixUiState
                view.restoreState(state)
            }

            else -> {
                val state = t as LimitErrorUiState
                val binding = view.binding
                if (binding != null) {
                    binding.amountInput.setError(state.error)
                    binding.submitButton.setEnabled(state.enabled)
                }
            }
        }
    }
}

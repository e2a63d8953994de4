/*
 * Handles values arriving from view model streams by the integer type. Type 0 passes a submit
 * error through the error handler, with the view model's string provider and error reporter, into
 * onSubmitError. Any other type stores a picked item in the form field that matches its picker
 * type.
 */
package registration.kyc2

import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import io.reactivex.rxjava3.functions.Consumer

class StateConsumerLambda(val viewModel: SearchViewModel, val type: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (type) {
            0 -> {
                val throwable = t as Throwable

                // onSubmitError runs inside the handler's block.
                viewModel.errorHandler.handle(viewModel.stringProvider, viewModel.errorReporter) {
                    viewModel.onSubmitError(throwable)
                }
            }
            else -> {
                val uiState = t as ItemPickerItemUiState

                val state = viewModel.state

                // Picker types are matched by their position in ItemPickerType
                when (uiState.type.ordinal) {
                    // An item whose type ordinal is 6 fills the first input, 7 the second and 8
                    // the fourth. Reordering ItemPickerType shifts these numbers and sends items
                    // to the wrong field.
                    6 -> state.updateState {
                        it.copy(firstInputItem = uiState)
                    }
                    7 -> state.updateState {
                        it.copy(secondInputItem = uiState)
                    }
                    8 -> state.updateState {
                        it.copy(fourthInputItem = uiState)
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }
}

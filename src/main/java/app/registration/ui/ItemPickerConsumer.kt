package app.registration.ui

import app.di.modules2.DefinitionDispatcher
import app.poland.kyc.ItemPickerStateUpdater
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import reactive.Consumer

class ItemPickerConsumer(val viewModel: RegistrationPresenter, val mode: Int) : Consumer {

    override fun accept(it: Any?) {
        when (mode) {
            // Ordinals 3 and those above 6 match no branch and leave the state unchanged.
            // Reordering the enum changes which updater runs.
            0 -> {
                val item = it as ItemPickerItemUiState
                val stateRelay = viewModel.stateRelay
                // Picker types are matched by their ordinal; other types are ignored
                when (item.type.ordinal) {
                    1, 6 -> stateRelay.updateState(ItemPickerStateUpdater(item, 5))
                    2, 5 -> stateRelay.updateState(ItemPickerStateUpdater(item, 6))
                    4 -> stateRelay.updateState(ItemPickerStateUpdater(item, 7))
                    0 -> stateRelay.updateState(ItemPickerStateUpdater(item, 8))
                }
            }

            else -> viewModel.stateRelay.updateState(DefinitionDispatcher(9))
        }
    }
}

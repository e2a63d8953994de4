/*
 * Turns each emission into an update on the presenter's state relay. In mode 0 the value must be a
 * picked item, and its type ordinal selects which updater variant is applied to the current state.
 * Any other mode ignores the value and applies one fixed dispatcher update.
 */
package app.registration.ui

import app.di.modules2.DefinitionDispatcher
import app.poland.kyc.ItemPickerStateUpdater
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.functions.Consumer
import registration3.BaseRegistrationPresenter

class ItemPickerConsumer(val viewModel: BaseRegistrationPresenter, val mode: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when (mode) {
            0 -> {
                val item = it as ItemPickerItemUiState
                val stateRelay = viewModel.stateRelay
                // Picker types are matched by their ordinal; other types are ignored
                when (item.type.ordinal) {
                    // Ordinals 1 and 6 share one variant, and 2 and 5 share the next. Each result
                    // is cast back to RegistrationState, so the updater must return one.
                    1, 6 -> stateRelay.updateState { ItemPickerStateUpdater(item, 5)(it) as RegistrationState }
                    2, 5 -> stateRelay.updateState { ItemPickerStateUpdater(item, 6)(it) as RegistrationState }
                    4 -> stateRelay.updateState { ItemPickerStateUpdater(item, 7)(it) as RegistrationState }
                    0 -> stateRelay.updateState { ItemPickerStateUpdater(item, 8)(it) as RegistrationState }
                }
            }

            else -> viewModel.stateRelay.updateState(DefinitionDispatcher(9))
        }
    }
}

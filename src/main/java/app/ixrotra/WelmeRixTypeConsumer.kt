package app.ixrotra

import app.di.modules.ModuleDefinitionLambda
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import io.reactivex.rxjava3.functions.Consumer
import welmerix.ui.WelmeRixUiState

/**
 * Updater that sets the welcome bonus type from the UI state if no type is chosen yet,
 * or updates the state on an error.
 */
class WelmeRixTypeConsumer(
    val viewModel: WelmeRixViewModel,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val bonusType = (t as WelmeRixUiState).type
                // The type is written only while none is set, so a picked type is never replaced
                // by the derived one, and it stops being written back on every emission.
                if (viewModel.state.currentState().bonusType == null && bonusType != null) {
                    viewModel.state.updateState(BonusTypeStateUpdater(bonusType, 0))
                }
            }
            else -> {
                t as Throwable
                viewModel.state.updateState { ModuleDefinitionLambda(6)(it) as WelmeRixState }
            }
        }
    }
}

package app.welmerix

import com.norrivia.menu.settings.jalvedor.models.SettingsJalvedorState
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState

class StateUpdater(private val value: Int, private val kind: Int) : (Any) -> Any {
    /**
     * kind 0 selects a welcome bonus page and drops a pending decline confirmation. Other kinds pass value
     * into the jalvedor settings copy.
     */
    override fun invoke(state: Any): Any = when (kind) {
        0 -> (state as WelmeRixState).copy(
            isDeclineConfirmed = false,
            selectedPosition = value
        )
        else -> (state as SettingsJalvedorState).copy(value, null)
    }
}

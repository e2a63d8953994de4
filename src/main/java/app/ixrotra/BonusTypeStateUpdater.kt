/*
 * Works as a state-update function: given a WelmeRixState, it returns state.copy called with the
 * stored bonusType as its only argument. Both branches of the kind check pick that same bonusType.
 */
package app.ixrotra

import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType

class BonusTypeStateUpdater(
    @JvmField val bonusType: WelmeRixType,
    @JvmField val kind: Int,
) : (WelmeRixState) -> WelmeRixState {
    override fun invoke(state: WelmeRixState): WelmeRixState {
        val dictionary = state
        val welmeRixType: WelmeRixType
        when (this.kind) {
            0 -> {
                welmeRixType = this.bonusType
            }

            else -> {
                welmeRixType = this.bonusType
            }
        }
        return dictionary.copy(welmeRixType)
    }
}

package app.di.modules2

import app.navigation4.NavigationHandler
import com.norrivia.user.feature.money.withdraw.model.WithdrawState

/**
 * The withdraw screen as its presenter drives it: navigation (result dialog, betshop map, ID
 * verification) and the betshop list's loading state.
 */
interface WithdrawView : NavigationHandler {
    fun showObnetiaLoading(isLoading: Boolean)

    /** The state the first config gives: each type's default amount. */
    fun setAmountsAndPixKeyFromConfig(state: WithdrawState)

    /** The state with what the user, eligibility and config decide. */
    fun setStateFromAllData(state: WithdrawState)
}

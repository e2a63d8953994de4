package app.di.modules2

import app.navigation4.NavigationHandler

/**
 * The withdraw screen as its presenter drives it: navigation (result dialog, betshop map, ID
 * verification) and the betshop list's loading state.
 */
interface WithdrawView : NavigationHandler {
    fun showObnetiaLoading(isLoading: Boolean)
}

package app.ui.peltetro

import betbuilder.BetBuilderPresenter
import app.obnetia.map.ObnetiaMapPresenter
import app.browser.ui.BrowserPresenter
import com.norrivia.user.feature.money.browser.FavoritesViewModel
import delay.GlobalDelayProvider
import app.favorites.teams.FavoritesTeamsAdapterFactory
import app.ui5.BaseFragment2
import ha.FreeToPlayPresenter
import gamedetails.GameDetailsResult
import insets.InsetsUtils
import limitshistory.LimitsHistoryViewModel
import money.MoneyPresenter
import seon.SeonManager
import com.norrivia.menu.settings.main.adapter.SettingsAdapter
import menu.MenuPresenter
import settingsitems.SettingsItemsProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import app.account.screen.UserUiTestViewModel

// Even cases resolve a class from the scope; the remaining cases supply the resolution parameters.
class DependencyResolver(
    val scope: BaseFragment2,
    val index: Int,
) : Function0<Any?> {

    /**
     * Each resolving case takes its parameters from the resolver one index lower, e.g. 2 uses 1
     * and 28 uses 27, and each of those yields InsetsUtils.resolve.
     */
    override fun invoke(): Any? = when (index) {
        // This is the only case that takes its parameters from index 29, which is not listed below.
        0 -> scope.scope.get(PelteTroPresenter::class, null, params(29))
        // The listed indices and any unlisted index give the same default. Even 10 and 19 land
        // here as well.
        1, 3, 5, 7, 9, 10, 12, 14, 16, 18, 19, 21, 23, 25, 27 -> InsetsUtils.resolve(scope) as Any
        // Resolution runs again on every invoke; the dialog wraps this resolver in lazy so it
        // resolves once.
        2 -> scope.scope.get(MoneyPresenter::class, null, params(1))
        4 -> scope.scope.get(SeonManager::class, null, params(3))
        6 -> scope.scope.get(FavoritesViewModel::class, null, params(5))
        8 -> scope.scope.get(GlobalDelayProvider::class, null, params(7))
        11 -> scope.scope.get(BrowserPresenter::class, null, params(10))
        13 -> scope.scope.get(UserUiTestViewModel::class, null, params(12))
        15 -> scope.scope.get(GameDetailsResult::class, null, params(14))
        17 -> scope.scope.get(BetBuilderPresenter::class, null, params(16))
        20 -> scope.scope.get(SettingsAdapter::class, null, params(19))
        22 -> scope.scope.get(FavoritesTeamsAdapterFactory::class, null, params(21))
        24 -> scope.scope.get(ObnetiaMapPresenter::class, null, params(23))
        26 -> scope.scope.get(LimitsHistoryViewModel::class, null, params(25))
        28 -> scope.scope.get(FreeToPlayPresenter::class, null, params(27))
        // Typed Any: with ParametersHolder as the when's only named type, each resolving branch's get would be cast to it.
        else -> InsetsUtils.resolve(scope) as Any
    }

    /** The parameters case [index] supplies, in the form Koin takes them. */
    private fun params(index: Int): ParametersDefinition = { DependencyResolver(scope, index).invoke() as ParametersHolder }

    companion object {
        /**
         * The settings list's adapter for [presenter]: an action row opens its screen through the presenter's screen,
         * the switch row goes to the presenter's settings listener.
         */
        fun settingsAdapter(presenter: MenuPresenter): SettingsAdapter =
            SettingsAdapter(SettingsItemsProvider()).apply {
                onActionClick = { type -> presenter.view().navigate(type, null) }
                // The list's one switch row is biometric sign-in: a click turns it the other way.
                onSwitchClick = { item -> presenter.onBiometricChanged(!item.isSelected) }
            }
    }
}

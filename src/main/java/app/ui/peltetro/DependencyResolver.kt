package app.ui.peltetro

import betbuilder.BetBuilderPresenter
import app.obnetia.map.ObnetiaMapPresenter
import browser.BrowserPresenter
import com.norrivia.user.feature.money.browser.FavoritesViewModel
import delay.GlobalDelayProvider
import dependencies.DependencyProvider
import app.favorites.teams.FavoritesTeamsAdapterFactory
import app.ui5.BaseFragment2
import ha.FreeToPlayPresenter
import gamedetails.GameDetailsResult
import insets.InsetsUtils
import limitshistory.LimitsHistoryViewModel
import money.MoneyPresenter
import seon.SeonManager
import menu.settings.SettingsAdapter
import app.account.screen.UserUiTestViewModel
import kotlin.jvm.functions.Function0

// Even cases resolve a class from the scope; the remaining cases supply the resolution parameters.
class DependencyResolver(
    val scope: BaseFragment2,
    val index: Int,
) : Function0<Any?> {

    /**
     * Each resolving case takes its parameters from the resolver one index lower, e.g. 2 uses 1
     * and 28 uses 27, and each of those yields InsetsUtils.resolveDefault.
     */
    override fun invoke(): Any? = when (index) {
        // This is the only case that takes its parameters from DependencyProvider, with index 29.
        0 -> scope.diScope().resolve(PelteTroPresenter::class, DependencyProvider(scope, 29), null)
        // The listed indices and any unlisted index give the same default. Even 10 and 19 land
        // here as well.
        1, 3, 5, 7, 9, 10, 12, 14, 16, 18, 19, 21, 23, 25, 27 -> InsetsUtils.resolveDefault(scope)
        // Resolution runs again on every invoke; the dialog wraps this resolver in lazy so it
        // resolves once.
        2 -> scope.diScope().resolve(MoneyPresenter::class, DependencyResolver(scope, 1), null)
        4 -> scope.diScope().resolve(SeonManager::class, DependencyResolver(scope, 3), null)
        6 -> scope.diScope().resolve(FavoritesViewModel::class, DependencyResolver(scope, 5), null)
        8 -> scope.diScope().resolve(GlobalDelayProvider::class, DependencyResolver(scope, 7), null)
        11 -> scope.diScope().resolve(BrowserPresenter::class, DependencyResolver(scope, 10), null)
        13 -> scope.diScope().resolve(UserUiTestViewModel::class, DependencyResolver(scope, 12), null)
        15 -> scope.diScope().resolve(GameDetailsResult::class, DependencyResolver(scope, 14), null)
        17 -> scope.diScope().resolve(BetBuilderPresenter::class, DependencyResolver(scope, 16), null)
        20 -> scope.diScope().resolve(SettingsAdapter::class, DependencyResolver(scope, 19), null)
        22 -> scope.diScope().resolve(FavoritesTeamsAdapterFactory::class, DependencyResolver(scope, 21), null)
        24 -> scope.diScope().resolve(ObnetiaMapPresenter::class, DependencyResolver(scope, 23), null)
        26 -> scope.diScope().resolve(LimitsHistoryViewModel::class, DependencyResolver(scope, 25), null)
        28 -> scope.diScope().resolve(FreeToPlayPresenter::class, DependencyResolver(scope, 27), null)
        else -> InsetsUtils.resolveDefault(scope)
    }
}

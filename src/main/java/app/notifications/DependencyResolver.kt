/*
 * Resolves dependencies for a fragment from its Koin scope, with an integer selector choosing the
 * type. Each lookup branch builds its parameters through a second DependencyResolver on the same
 * fragment, whose selector returns InsetsUtils.parametersOf(scope); Koin calls that lambda only
 * when it needs the parameters. Lookups made through get let failures escape, while the getOrNull
 * branches also catch any Throwable and return null.
 */
package app.notifications

import app.clicklisteners.SettingsUsageStatisticsViewModel
import app.ui5.BaseFragment2
import deposit.DepositPresenter
import idverificationtoolbar.IdVerificationToolbarHost
import insets.InsetsUtils
import org.koin.core.parameter.ParametersHolder
import notifications7.NotificationsPresenter
import remotemessages.RemoteMessagesPresenter

/**
 * Looks up a dependency in the DI scope of [scope]; [selector] picks the type, the parameters
 * passed along and whether a failed lookup yields null.
 */
class DependencyResolver : Function0<Any?> {
    /**
     * Fragment whose scope property is the Koin scope that gets queried; it is also the only
     * argument passed to InsetsUtils.parametersOf.
     */
    @JvmField
    val scope: BaseFragment2

    /**
     * Chooses the branch in invoke; any value outside 0 to 28 falls to the else branch and returns
     * parameters rather than a dependency.
     */
    @JvmField
    val selector: Int

    constructor(scope: BaseFragment2, selector: Int) {
        this.scope = scope
        this.selector = selector
    }

    /**
     * The result type depends on the selector: parameter branches return
     * InsetsUtils.parametersOf(scope) and lookup branches return the resolved instance, so the
     * caller casts according to the selector it chose.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> InsetsUtils.parametersOf(scope)
            
            1 -> InsetsUtils.parametersOf(scope)
            
            // Example: selector 2 asks the scope for SettingsUsageStatisticsViewModel with no
            // qualifier, and its parameter lambda builds DependencyResolver(scope, 1), whose
            // invoke gives InsetsUtils.parametersOf(scope), cast to ParametersHolder.
            2 -> scope.scope.get(SettingsUsageStatisticsViewModel::class, null) { DependencyResolver(scope, 1).invoke() as ParametersHolder }
            
            3 -> InsetsUtils.parametersOf(scope)
            
            // Optional lookup: getOrNull gives null when no definition exists, and the catch does
            // the same for any Throwable raised while resolving or building parameters, so the
            // caller sees either an instance or null.
            4 -> try {
                scope.scope.getOrNull(app.analytics.ScreenVisitAnalyticsLogger::class, null) { DependencyResolver(scope, 3).invoke() as ParametersHolder }
            } catch (e: Throwable) {
                null
            }
            
            5 -> InsetsUtils.parametersOf(scope)
            
            6 -> try {
                scope.scope.getOrNull(tracking.CoreRepository::class, null) { DependencyResolver(scope, 5).invoke() as ParametersHolder }
            } catch (e: Throwable) {
                null
            }
            
            7 -> InsetsUtils.parametersOf(scope)
            
            8 -> InsetsUtils.parametersOf(scope)
            
            9 -> try {
                scope.scope.getOrNull(app.navigation.ScreenNavigator::class, null) { DependencyResolver(scope, 8).invoke() as ParametersHolder }
            } catch (e: Throwable) {
                null
            }
            
            10 -> InsetsUtils.parametersOf(scope)
            
            11 -> try {
                scope.scope.getOrNull(session.SessionManager::class, null) { DependencyResolver(scope, 10).invoke() as ParametersHolder }
            } catch (e: Throwable) {
                null
            }
            
            12 -> InsetsUtils.parametersOf(scope)
            
            13 -> try {
                scope.scope.getOrNull(app.analytics.ScreenVisitAnalyticsLogger::class, null) { DependencyResolver(scope, 12).invoke() as ParametersHolder }
            } catch (e: Throwable) {
                null
            }
            
            14 -> InsetsUtils.parametersOf(scope)
            
            // Required lookups like this one use get, so a missing definition or a failing
            // constructor propagates out of invoke.
            15 -> scope.scope.get(NotificationsPresenter::class, null) { DependencyResolver(scope, 14).invoke() as ParametersHolder }
            
            16 -> InsetsUtils.parametersOf(scope)
            
            17 -> scope.scope.get(DepositPresenter::class, null) { DependencyResolver(scope, 16).invoke() as ParametersHolder }
            
            18 -> InsetsUtils.parametersOf(scope)
            
            19 -> scope.scope.get(IdVerificationToolbarHost::class, null) { DependencyResolver(scope, 18).invoke() as ParametersHolder }
            
            20 -> InsetsUtils.parametersOf(scope)
            
            21 -> InsetsUtils.parametersOf(scope)
            
            22 -> scope.scope.get(RemoteMessagesPresenter::class, null) { DependencyResolver(scope, 21).invoke() as ParametersHolder }
            
            23 -> InsetsUtils.parametersOf(scope)
            
            24 -> scope.scope.get<app.navigation4.FragmentCallbacks>(app.navigation4.FragmentCallbacks::class, null) { DependencyResolver(scope, 23).invoke() as ParametersHolder }
            
            25 -> InsetsUtils.parametersOf(scope)
            
            26 -> scope.scope.get(bingo.list.FlowEmitter::class, null) { DependencyResolver(scope, 25).invoke() as ParametersHolder }
            
            27 -> InsetsUtils.parametersOf(scope)
            
            // Any unlisted selector, including negatives, returns parameters instead of raising an
            // error.
            28 -> scope.scope.get(app.bingo.BingoListAdapter::class, null) { DependencyResolver(scope, 27).invoke() as ParametersHolder }
            
            else -> InsetsUtils.parametersOf(scope)
        }
    }
}

package app.notifications

import app.clicklisteners.SettingsUsageStatisticsViewModel
import app.ui5.BaseFragment2
import deposit.DepositPresenter
import idverification.IdVerificationToolbarHost
import insets.InsetsUtils
import notifications7.NotificationsPresenter
import remotemessages.RemoteMessagesPresenter

/**
 * Looks up a dependency in the DI scope of [scope]; [selector] picks the type, the parameters
 * passed along and whether a failed lookup yields null.
 */
class DependencyResolver : Function0<Any?> {
    @JvmField
    val scope: BaseFragment2

    @JvmField
    val selector: Int

    constructor(scope: BaseFragment2, selector: Int) {
        this.scope = scope
        this.selector = selector
    }

    /**
     * Selectors pair up: a lookup case passes a new resolver whose selector is the case just
     * before it, and that case returns parametersOf(scope). Example: 15 resolves
     * NotificationsPresenter with selector 14. Selectors 0, 7 and 20, and any value with no case,
     * also return parametersOf(scope).
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> InsetsUtils.parametersOf(scope)
            
            1 -> InsetsUtils.parametersOf(scope)
            
            // get cases let lookup failures propagate to the caller.
            2 -> scope.scope.get(SettingsUsageStatisticsViewModel::class, DependencyResolver(scope, 1), null)
            
            3 -> InsetsUtils.parametersOf(scope)
            
            4 -> try {
                // Any Throwable during the lookup becomes null, the same as a missing definition,
                // so callers cannot tell the two apart. Cases 4 and 13 resolve the same type with
                // equivalent parameters.
                scope.scope.getOrNull(app.analytics.ScreenVisitAnalyticsLogger::class, DependencyResolver(scope, 3), null)
            } catch (e: Throwable) {
                null
            }
            
            5 -> InsetsUtils.parametersOf(scope)
            
            6 -> try {
                scope.scope.getOrNull(tracking.CoreRepository::class, DependencyResolver(scope, 5), null)
            } catch (e: Throwable) {
                null
            }
            
            7 -> InsetsUtils.parametersOf(scope)
            
            8 -> InsetsUtils.parametersOf(scope)
            
            9 -> try {
                scope.scope.getOrNull(app.navigation.ScreenNavigator::class, DependencyResolver(scope, 8), null)
            } catch (e: Throwable) {
                null
            }
            
            10 -> InsetsUtils.parametersOf(scope)
            
            11 -> try {
                scope.scope.getOrNull(session.SessionManager::class, DependencyResolver(scope, 10), null)
            } catch (e: Throwable) {
                null
            }
            
            12 -> InsetsUtils.parametersOf(scope)
            
            13 -> try {
                scope.scope.getOrNull(app.analytics.ScreenVisitAnalyticsLogger::class, DependencyResolver(scope, 12), null)
            } catch (e: Throwable) {
                null
            }
            
            14 -> InsetsUtils.parametersOf(scope)
            
            15 -> scope.scope.get(NotificationsPresenter::class, DependencyResolver(scope, 14), null)
            
            16 -> InsetsUtils.parametersOf(scope)
            
            17 -> scope.scope.get(DepositPresenter::class, DependencyResolver(scope, 16), null)
            
            18 -> InsetsUtils.parametersOf(scope)
            
            19 -> scope.scope.get(IdVerificationToolbarHost::class, DependencyResolver(scope, 18), null)
            
            20 -> InsetsUtils.parametersOf(scope)
            
            21 -> InsetsUtils.parametersOf(scope)
            
            22 -> scope.scope.get(RemoteMessagesPresenter::class, DependencyResolver(scope, 21), null)
            
            23 -> InsetsUtils.parametersOf(scope)
            
            24 -> scope.scope.get(app.navigation4.FragmentCallbacks::class, DependencyResolver(scope, 23), null)
            
            25 -> InsetsUtils.parametersOf(scope)
            
            26 -> scope.scope.get(bingo.list.FlowEmitter::class, DependencyResolver(scope, 25), null)
            
            27 -> InsetsUtils.parametersOf(scope)
            
            28 -> scope.scope.get(app.bingo.BingoListAdapter::class, DependencyResolver(scope, 27), null)
            
            else -> InsetsUtils.parametersOf(scope)
        }
    }
}

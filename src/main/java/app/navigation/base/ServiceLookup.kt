/*
 * A function object that, chosen by idx, either builds Koin scope parameters or resolves one
 * dependency from the activity's scope. Each odd idx from 1 to 21 resolves its type with
 * parameters built by a nested ServiceLookup at idx minus 1. So every resolution receives
 * InsetsUtils.scopeParameters for the same activity. Any idx not listed, above 22 or negative,
 * resolves IdentityProviderPresenter with the parameters of index 22. BaseSnackbarActivity uses
 * index 1 lazily for its SessionManager.
 */
package app.navigation.base

import accountunlock.AccountUnlockViewModel
import app.activation.UserActivationPresenter
import app.common.CountryConfig
import app.identity.IdentityProviderPresenter
import app.main.navigation.MainNavigationDestination
import app.navigation.ScreenNavigator
import app.navigation2.NavigationDialogViewModel
import app.ui5.BaseActivity
import app.user.dialogs.DepositEligibilityPresenter
import com.norrivia.activity.splash.SplashPresenter
import session.SessionManager
import app.routing.DeepLinkRouter
import insets.InsetsUtils
import org.koin.core.parameter.ParametersDefinition

// Even indices build the scope parameters, odd ones resolve a dependency from the activity scope.
class ServiceLookup(val activity: BaseActivity, val idx: Int) : () -> Any? {

  override fun invoke(): Any? {
    return when (idx) {
      0 -> InsetsUtils.scopeParameters(activity)
      // Only index 1 uses getOrNull and also catches any Throwable, so a missing or failing
      // SessionManager yields null. The other odd indices use get, so resolution errors reach the
      // caller.
      1 -> try {
        activity.scope.getOrNull(SessionManager::class, null, ServiceLookup(activity, 0) as ParametersDefinition)
      } catch (e: Throwable) {
        null
      }
      2 -> InsetsUtils.scopeParameters(activity)
      3 -> activity.scope.get(MainNavigationDestination::class, null, ServiceLookup(activity, 2) as ParametersDefinition)
      4 -> InsetsUtils.scopeParameters(activity)
      5 -> activity.scope.get(CountryConfig::class, null, ServiceLookup(activity, 4) as ParametersDefinition)
      6 -> InsetsUtils.scopeParameters(activity)
      7 -> activity.scope.get(NavigationDialogViewModel::class, null, ServiceLookup(activity, 6) as ParametersDefinition)
      8 -> InsetsUtils.scopeParameters(activity)
      9 -> activity.scope.get(AccountUnlockViewModel::class, null, ServiceLookup(activity, 8) as ParametersDefinition)
      10 -> InsetsUtils.scopeParameters(activity)
      // Indices 11 and 17 both resolve ScreenNavigator, each with its own freshly built
      // parameters.
      11 -> activity.scope.get(ScreenNavigator::class, null, ServiceLookup(activity, 10) as ParametersDefinition)
      12 -> InsetsUtils.scopeParameters(activity)
      13 -> activity.scope.get(DeepLinkRouter::class, null, ServiceLookup(activity, 12) as ParametersDefinition)
      14 -> InsetsUtils.scopeParameters(activity)
      15 -> activity.scope.get(UserActivationPresenter::class, null, ServiceLookup(activity, 14) as ParametersDefinition)
      16 -> InsetsUtils.scopeParameters(activity)
      17 -> activity.scope.get(ScreenNavigator::class, null, ServiceLookup(activity, 16) as ParametersDefinition)
      18 -> InsetsUtils.scopeParameters(activity)
      19 -> activity.scope.get(DepositEligibilityPresenter::class, null, ServiceLookup(activity, 18) as ParametersDefinition)
      20 -> InsetsUtils.scopeParameters(activity)
      21 -> activity.scope.get(SplashPresenter::class, null, ServiceLookup(activity, 20) as ParametersDefinition)
      // Index 22 builds the parameters for the fallback branch below it.
      22 -> InsetsUtils.scopeParameters(activity)
      else -> activity.scope.get(IdentityProviderPresenter::class, null, ServiceLookup(activity, 22) as ParametersDefinition)
    }
  }
}

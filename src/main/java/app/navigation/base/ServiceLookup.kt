package app.navigation.base

import account.AccountUnlockViewModel
import app.activation.UserActivationPresenter
import app.common.CountryConfig
import app.identity.IdentityProviderPresenter
import app.main.navigation.MainNavigationDestination
import app.navigation.ScreenNavigator
import app.navigation2.NavigationCoordinator
import app.ui5.BaseActivity
import app.user.dialogs.UserDialogs
import com.norrivia.activity.splash.SplashPresenter
import session.SessionManager
import splash.SplashInitializer
import insets.InsetsUtils

// Even indices build the scope parameters, odd ones resolve a dependency from the activity scope.
class ServiceLookup(val activity: BaseActivity, val idx: Int) : () -> Any? {

  /**
   * Each odd index takes its parameters from the even index just below it, for example 3 from 2,
   * so each pair must stay adjacent. Any index above 22, and any negative index, falls into the
   * else branch.
   */
  override fun invoke(): Any? {
    return when (idx) {
      0 -> InsetsUtils.scopeParameters(activity)
      // This is the only lookup that swallows failures and returns null. BaseSnackbarActivity
      // relies on this and skips session calls on null.
      1 -> try {
        activity.scope.getOrNull(SessionManager::class, ServiceLookup(activity, 0), null)
      } catch (e: Throwable) {
        null
      }
      2 -> InsetsUtils.scopeParameters(activity)
      // Unlike index 1, these lookups let any failure from get propagate to the caller.
      3 -> activity.scope.get(MainNavigationDestination::class, ServiceLookup(activity, 2), null)
      4 -> InsetsUtils.scopeParameters(activity)
      5 -> activity.scope.get(CountryConfig::class, ServiceLookup(activity, 4), null)
      6 -> InsetsUtils.scopeParameters(activity)
      7 -> activity.scope.get(NavigationCoordinator::class, ServiceLookup(activity, 6), null)
      8 -> InsetsUtils.scopeParameters(activity)
      9 -> activity.scope.get(AccountUnlockViewModel::class, ServiceLookup(activity, 8), null)
      10 -> InsetsUtils.scopeParameters(activity)
      11 -> activity.scope.get(ScreenNavigator::class, ServiceLookup(activity, 10), null)
      12 -> InsetsUtils.scopeParameters(activity)
      13 -> activity.scope.get(SplashInitializer::class, ServiceLookup(activity, 12), null)
      14 -> InsetsUtils.scopeParameters(activity)
      15 -> activity.scope.get(UserActivationPresenter::class, ServiceLookup(activity, 14), null)
      16 -> InsetsUtils.scopeParameters(activity)
      17 -> activity.scope.get(ScreenNavigator::class, ServiceLookup(activity, 16), null)
      18 -> InsetsUtils.scopeParameters(activity)
      // Indices 11 and 17 both resolve ScreenNavigator.
      19 -> activity.scope.get(UserDialogs::class, ServiceLookup(activity, 18), null)
      20 -> InsetsUtils.scopeParameters(activity)
      21 -> activity.scope.get(SplashPresenter::class, ServiceLookup(activity, 20), null)
      22 -> InsetsUtils.scopeParameters(activity)
      else -> activity.scope.get(IdentityProviderPresenter::class, ServiceLookup(activity, 22), null)
    }
  }
}

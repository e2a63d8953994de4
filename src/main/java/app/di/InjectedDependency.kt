/*
 * Turns an index into a lookup in the presenter's Koin context. Each invoke reads
 * presenter.koinContext again and asks it for the one type the index maps to. Indices 12 and 18
 * both map to NavigationStateHolder. Any index without its own branch, 21 or any other, gets
 * ServicesStatusRepository.
 */
package app.di

import app.featureflags.FeatureFlagManager
import app.navigation.queue.NavigationQueue
import app.navigation.queue.NavigationStateHolder
import app.network.NetworkStateProvider
import app.presentation.base.InteractorPresenter
import app.status.ServicesStatusRepository
import app.user.dialogs.UserStateHolder
import app.user.balance.UserStateRepository
import com.norrivia.games.core.CrashlyticsReporter
import localization3.FeatureFlags
import localization3.TextFormatter
import referral.ReferralRepository

// Resolves a presenter's dependency from the app's Koin container, by the index the presenter
// gives.
class InjectedDependency(val presenter: InteractorPresenter<*>, val idx: Int) : () -> Any? {

  /**
   * The index is fixed at construction, so an instance always asks for the same type. Nothing is
   * cached here, so every invoke does a fresh lookup, and what comes back depends on how that type
   * is defined in the container.
   */
  override fun invoke(): Any? {
    val koin = presenter.koinContext
    return when (idx) {
      11 -> koin.get(UserStateRepository::class.java)
      12 -> koin.get(NavigationStateHolder::class.java)
      13 -> koin.get(NetworkStateProvider::class.java)
      14 -> koin.get(ReferralRepository::class.java)
      15 -> koin.get(CrashlyticsReporter::class.java)
      16 -> koin.get(ServicesStatusRepository::class.java)
      17 -> koin.get(NavigationQueue::class.java)
      18 -> koin.get(NavigationStateHolder::class.java)
      19 -> koin.get(FeatureFlagManager::class.java)
      20 -> koin.get(TextFormatter::class.java)
      23 -> koin.get(UserStateHolder::class.java)
      24 -> koin.get(FeatureFlags::class.java)
      // Indices 16 and 21 both resolve the services status repository.
      else -> koin.get(ServicesStatusRepository::class.java)
    }
  }
}

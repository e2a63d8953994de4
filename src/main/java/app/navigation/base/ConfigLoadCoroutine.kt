package app.navigation.base

import kotlinx.coroutines.CoroutineScope

class ConfigLoadCoroutine(val presenter: NavigationBasePresenter) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? {
    // The scope argument is ignored. Failures from load() propagate to the caller.
    return presenter.repositoryHolder.configRepository.load()
  }
}

/*
 * A suspend function object that casts the presenter's repositoryHolder value to
 * ServicesStatusRepository and returns the Boolean from its load.
 */
package app.navigation.base

import app.status.ServicesStatusRepository
import kotlinx.coroutines.CoroutineScope

class ConfigLoadCoroutine(val presenter: NavigationBasePresenter) : suspend (CoroutineScope) -> Boolean {

  override suspend fun invoke(scope: CoroutineScope): Boolean {
    return (presenter.repositoryHolder.value as ServicesStatusRepository).load()
  }
}

/*
 * Maps each UserDataConfig, which it ignores, to a Completable running the repository's
 * delayedRetry with fixed forceRefresh and maxAgeMillis, discarding the element.
 */
package app.consent

import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class UserSessionMapper(
    private val interactor: UserDataRefresher,
    private val maxAgeMillis: Long,
    private val forceRefresh: Boolean
) : Function<UserDataConfig, Completable> {

    override fun apply(it: UserDataConfig): Completable = (interactor.userManager as UserRepository)
        .delayedRetry(forceRefresh, maxAgeMillis).ignoreElement()
}

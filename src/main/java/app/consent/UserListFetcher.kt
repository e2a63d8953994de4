/*
 * Runs a deferred UserRepositorySupplier call of type 7 under withUserSession, suspends until its
 * single result arrives, then emits that list to the collector.
 */
package app.consent

import app.rx.withUserSession
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

class UserListFetcher internal constructor(private val owner: UserRepository, private val entryPoint: String) {
    suspend operator fun invoke(collector: os.i_2<List<*>>) {
        val restCall = Single.defer(UserRepositorySupplier(owner, entryPoint, 7)).withUserSession(owner)
        collector.emit(restCall.await())
    }
}

package app.consent

import com.norrivia.user.data.model.UserData
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import user.model.mapping.updateState

/**
 * RequestSupplier variant 7's last step ([kind] 0, the only one): the user data of the session fetched again is
 * saved, the check time is stamped (so the next 55 seconds skip the fetch), and the session on loginEvents takes the
 * new data.
 */
class RepositoryAction(val repository: UserRepository, val kind: Int) : Function<Any, CompletableSource> {

    override fun apply(value: Any): CompletableSource {
        val data = value as UserData
        return repository.accountManager.saveUserData(data).ignoreElement().doOnComplete {
            repository.lastSessionCheckMillis = System.currentTimeMillis()
            repository.loginEvents.updateState(userData = data)
        }
    }
}

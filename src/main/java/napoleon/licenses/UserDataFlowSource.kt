package napoleon.licenses

import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.user.balance.UserStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import app.napoleon.JalteTia
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle

public class UserDataFlowSource(
    public val repository: UserStateRepository,
    public val userDataConfigProvider: UserDataConfigProvider
) {

    /**
     * Equal consecutive configs are skipped. A new config cancels the check still running for the
     * previous one. So each emitted Boolean belongs to the latest config only.
     */
    public fun fetchData(force: Boolean): Flow<Boolean> {
        val userDataFlow = userDataConfigProvider.configFlow
        return userDataFlow
            .distinctUntilChanged()
            .transformLatest { data: UserDataConfig ->
                // Restarts the license check whenever a new user data config arrives
                UserDataFlowLambda(this@UserDataFlowSource, force).invoke(this, data)
            }
    }

    /**
     * The player's licences as the server has them now, for a check made under [config]: the
     * first list the repository reads afresh.
     */
    public operator fun invoke(@Suppress("UNUSED_PARAMETER") config: UserDataConfig): Single<List<JalteTia>> =
        rxSingle { repository.observeUserState(true).first() }
}

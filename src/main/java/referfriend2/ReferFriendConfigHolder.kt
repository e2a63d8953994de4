package referfriend2

import app.featureflags3.UserDataConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether refer-a-friend is on, as the user-server config says (AccountViewModel's isReferFriendEnabledUseCase). */
class ReferFriendConfigHolder(private val configProvider: UserDataConfigProvider) {

    /** The config's refer-a-friend flag, again on every config. */
    fun isEnabledFlow(): Flow<Boolean> = configProvider.configFlow.map { it.isRafEnabled }
}

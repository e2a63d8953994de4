package app.consent

import app.featureflags3.UserDataConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The refer-a-friend client's config sync ([referFriendSync]) as the suspend block the session's config sync runs. */
internal class ReferFriendSyncCoroutine(
    private val session: UserSessionManager,
    private val config: UserDataConfig,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        session.referFriendSync(config)
    }
}

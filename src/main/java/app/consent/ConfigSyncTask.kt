package app.consent

import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier
import kotlinx.coroutines.rx3.rxCompletable

/**
 * One step of the user session's config sync ([SessionSyncAction]), built when subscribed: [kind] 0 hands [config]
 * to the KYC client, 1 to the SEON client, 2 to the Income Access client, any other (3) to the static promotions
 * (cached content) repository.
 */
internal class ConfigSyncTask(
    private val session: UserSessionManager,
    private val config: UserDataConfig,
    private val kind: Int,
) : Supplier<CompletableSource> {

    override fun get(): CompletableSource = when (kind) {
        0, 1, 2 -> session.configClient(kind).syncConfig(config)
        else -> rxCompletable { session.staticPromotionsSync(config) }
    }
}

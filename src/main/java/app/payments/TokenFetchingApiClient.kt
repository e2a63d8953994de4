/*
 * Builds the SEON API for the base client. A changed config passed to syncConfig runs
 * initializeApi, which publishes a new API on seonApiEndpoint for getApi callers.
 */
package app.payments

import android.content.Context
import app.featureflags3.UserDataConfig
import app.integration.NetworkClientFactory
import app.user.api.SeonApi
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient

/** The SEON client: its API points at the config's seonApiEndpoint. */
class TokenFetchingApiClient(
    val clientFactory: NetworkClientFactory,
    context: Context,
    gson: Gson
) : BaseApiClient<UserDataConfig, SeonApi>(context, gson) {

    /**
     * Only the first OkHttpClient that loadClients emits is taken. An empty source fails the
     * Single, and syncConfig puts back the previous config, so a later sync with the same config
     * runs this again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initializeApi(config: UserDataConfig): Completable =
        (clientFactory.loadClients() as Observable<OkHttpClient>)
            .firstOrError()
            .flatMapCompletable { setApi(createApi(it, config.seonApiEndpoint)) }
}

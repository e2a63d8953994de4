package app.freetoplay.api

import app.casino.config.CasinoApiConfig
import app.integration.NetworkClientFactory
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient

class FreeToPlayRepository(
    val okHttpClientProvider: NetworkClientFactory,
    gson: Gson,
) : BaseRegistrationPresenter(gson) {

    /**
     * A new API is built for each emitted client and then published. Errors are published and
     * still reach the subscriber.
     */
    override fun createRequest(config: Any): Completable {
        config as CasinoApiConfig
        @Suppress("UNCHECKED_CAST")
        return (okHttpClientProvider.loadClients() as Observable<OkHttpClient>)
            .map(FreeToPlayApiFactory.createApi(
                this,
                config.freeToPlayRestUrl,
            ))
            .flatMapCompletable(FreeToPlayCallback.handleApiAccept(this))
            .doOnError(FreeToPlayCallback.handleApiError(this))
    }

    // The API is rebuilt only when the base URL differs from the current config.
    override fun isChanged(config: Any?): Boolean {
        config as CasinoApiConfig
        // A missing or non-CasinoApiConfig applied config (secondary) gives null here, which counts as
        // changed and triggers a rebuild.
        return (secondary as? CasinoApiConfig)?.freeToPlayRestUrl != config.freeToPlayRestUrl
    }
}

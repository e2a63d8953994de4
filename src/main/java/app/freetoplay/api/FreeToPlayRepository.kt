package app.freetoplay.api

import app.casino.config.CasinoApiConfig
import app.integration.NetworkClientFactory
import app.network2.BaseRegistrationPresenter
import casino.CasinoUser
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameRequest
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameResponse
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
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

    /**
     * Starts the game the args open for [user]: their target url names the game on the
     * free-to-play server, the user's language and the args' headers go in the request.
     */
    fun getFreeToPlayGame(argsData: FreeToPlayArgsData, user: CasinoUser): Single<ApiFreeToPlayGameResponse> =
        loadFreeToPlayUrl(
            argsData.targetUrl.orEmpty(),
            ApiFreeToPlayGameRequest(language = user.language, extraData = argsData.headers),
        )

    /** Waits for the API built from the current config, then posts the game request to it. */
    fun loadFreeToPlayUrl(gameId: String, request: ApiFreeToPlayGameRequest): Single<ApiFreeToPlayGameResponse> =
        loadSingle().flatMap { (it as FreeToPlayApi).startGame(gameId, request) }
}

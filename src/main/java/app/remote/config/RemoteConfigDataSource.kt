package app.remote.config

import app.core.ConfigFetchFunction
import app.freetoplay.api.FreeToPlayCallback
import app.integration.NetworkClientFactory
import app.network.RequestErrorHandler
import app.network2.BaseRegistrationPresenter
import analytics3.AnalyticsConfig2 as CollectorConfig
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.single.k_2

class RemoteConfigDataSource(val okHttpClientProvider: NetworkClientFactory, gson: Gson) : BaseRegistrationPresenter(gson) {

    /**
     * Expects a CollectorConfig, and any other type throws ClassCastException. doOnError only
     * reports to RequestErrorHandler, so the error still reaches subscribers.
     */
    override fun createRequest(config: Any): Completable {
        val collectorConfig = config as CollectorConfig
        val callFactory = okHttpClientProvider.loadClients()
        val endpoint = collectorConfig.clickhouseEndpoint
        return k_2(W_2(callFactory, ConfigFetchFunction(this, 25, endpoint), 0), 7, FreeToPlayCallback(this, 4))
            .doOnError(RequestErrorHandler(this, 5))
    }

    /**
     * Only the endpoint is compared. With no current config, any non-null new endpoint counts as a
     * change.
     */
    override fun isChanged(config: Any?): Boolean {
        val collectorConfig = config as CollectorConfig
        val current = secondary as CollectorConfig?
        return collectorConfig.clickhouseEndpoint != current?.clickhouseEndpoint
    }

    /** Points the collector at [config]: a new API when its endpoint changed. */
    fun send(config: CollectorConfig): Completable = updateIfChanged(config)

    /** Posts the encoded events to the collector's API. */
    fun sendEvents(events: ByteArray): Completable =
        loadSingle().flatMapCompletable { api ->
            (api as TelemetryService).postCollectorData(events.toRequestBody()).ignoreElement()
        }
}
